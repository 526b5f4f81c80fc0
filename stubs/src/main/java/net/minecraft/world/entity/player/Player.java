// Stand-in for Minecraft's Player: inventory, looking, sneaking, and dropping items.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory();
    public Vec3 lookAngle = new Vec3(0, 0, 1);
    public boolean shiftKeyDown;
    public boolean creative;
    public InteractionHand swingingArm;

    protected Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getSelected();
    }

    public ItemStack getOffhandItem() {
        return inventory.offhand;
    }

    public Vec3 getLookAngle() {
        return lookAngle;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public boolean hasInfiniteMaterials() {
        return creative;
    }

    public void swing(InteractionHand hand, boolean updateSelf) {
        // Only records the hand, while Minecraft also plays the swing animation and tells other
        // players.
        swingingArm = hand;
    }

    public boolean hasCorrectToolForDrops(BlockState state) {
        ItemStack held = getMainHandItem();
        return !state.getBlock().properties.requiresCorrectToolForDrops
                || !held.isEmpty() && held.getItem().isCorrectToolForDrops(held, state);
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // An empty stack still gets an entity here, while Minecraft's drop returns null for one.
        ItemEntity entity = new ItemEntity(level(), x, y + 1.3, z, stack);
        level().addFreshEntity(entity);
        return entity;
    }
}
