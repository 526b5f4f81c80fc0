/*
 * Breaking a fully grown crop or nether wart with the drill hoe moves its drops into the inventory
 * and queues a replant at age 0. It then breaks every mature crop on the same layer within 12
 * blocks. Those breaks re-enter onBlockDrops, which collects and replants them too, while
 * harvestingArea keeps them from starting sweeps of their own. Sneaking and right-clicking with
 * the hoe in the main hand and bone meal in the off hand fertilises the area for one bone meal.
 */
package com.valrivio.drilltools.event;

import com.valrivio.drilltools.Config;
import com.valrivio.drilltools.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

@EventBusSubscriber(modid = "drilltools")
public final class DrillHoeEvents {
    /**
     * Used by both the harvest sweep and area bone meal: 12 gives 25 positions per side.
     */
    private static final int RANGE_RADIUS = 12;

    // Set while the surrounding crops are harvested so each of them does not start another sweep
    private static boolean harvestingArea = false;

    private DrillHoeEvents() {
    }

    /**
     * Unlike the other drill tools, the re-entry check comes after the drops are collected and the
     * replant is queued, so crops broken by the sweep are handled the same way.
     */
    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        if (!(event.getBreaker() instanceof ServerPlayer player)) {
            return;
        }

        ItemStack tool = event.getTool();

        if (!tool.is(ModItems.DRILL_HOE.get())) {
            return;
        }

        BlockState brokenState = event.getState();

        if (!isMatureCrop(brokenState)) {
            return;
        }

        // Clearing the list after copying keeps the game from also spawning these drops as item
        // entities.
        collectDrops(player, event.getDrops());
        event.getDrops().clear();

        scheduleReplant(event.getLevel(), event.getPos(), getReplantedState(brokenState));

        if (harvestingArea) {
            return;
        }

        harvestingArea = true;

        try {
            harvestNearbyCrops(player, event.getPos());
        } finally {
            harvestingArea = false;
        }
    }

    /**
     * Only the centre's layer is scanned: 624 positions, leaving out the centre. Matches are
     * gathered first and broken afterwards.
     */
    private static void harvestNearbyCrops(ServerPlayer player, BlockPos centre) {
        List<BlockPos> cropsToHarvest = new ArrayList<>();

        for (int x = -RANGE_RADIUS; x <= RANGE_RADIUS; x++) {
            for (int z = -RANGE_RADIUS; z <= RANGE_RADIUS; z++) {
                if (x == 0 && z == 0) {
                    continue;
                }

                BlockPos position = centre.offset(x, 0, z);
                BlockState state = player.level().getBlockState(position);

                if (isMatureCrop(state)) {
                    cropsToHarvest.add(position.immutable());
                }
            }
        }

        for (BlockPos position : cropsToHarvest) {
            player.gameMode.destroyBlock(position);
        }
    }

    /**
     * Only CropBlock subclasses at their maximum age and nether wart at age 3 count; any other
     * block gives false.
     */
    private static boolean isMatureCrop(BlockState state) {
        if (state.getBlock() instanceof CropBlock crop) {
            return crop.isMaxAge(state);
        }

        if (state.getBlock() instanceof NetherWartBlock) {
            return state.getValue(NetherWartBlock.AGE) == 3;
        }

        return false;
    }

    /**
     * Nether wart keeps its other properties at age 0; any block that is neither kind is returned
     * unchanged.
     */
    private static BlockState getReplantedState(BlockState state) {
        if (state.getBlock() instanceof CropBlock crop) {
            return crop.getStateForAge(0);
        }

        if (state.getBlock() instanceof NetherWartBlock) {
            return state.setValue(NetherWartBlock.AGE, 0);
        }

        return state;
    }

    /**
     * Each drop is copied so the drop entity's own stack is untouched. The isEmpty check catches a
     * stack that was only partly stored.
     */
    private static void collectDrops(ServerPlayer player, List<ItemEntity> drops) {
        for (ItemEntity itemEntity : drops) {
            ItemStack stack = itemEntity.getItem().copy();

            boolean added = player.getInventory().add(stack);

            // Whatever did not fit into the inventory is dropped at the player
            if (!added || !stack.isEmpty()) {
                player.drop(stack, false);
            }
        }
    }

    /**
     * Each call queues its own task, one per harvested crop, and the task places the state
     * whatever is at the position when it runs.
     */
    private static void scheduleReplant(ServerLevel level, BlockPos position, BlockState replantedState) {
        // Deferred so the replant happens after the block has actually been removed
        level.getServer().execute(() -> {
            level.setBlockAndUpdate(position, replantedState);
        });
    }

    /**
     * Work starts only when all of these hold: the config switch, the main-hand event, the server
     * side, sneaking, the hoe in the main hand and bone meal in the off hand. One bone meal is
     * used per click, only if something grew and never for players with infinite materials.
     * Cancelling with SUCCESS stops the hoe's normal use.
     */
    @SubscribeEvent
    public static void onHoeRightClick(PlayerInteractEvent.RightClickItem event) {
        if (!Config.ENABLE_HOE_AREA_BONEMEAL.getAsBoolean()) {
            return;
        }

        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!player.isShiftKeyDown()) {
            return;
        }

        ItemStack hoe = player.getMainHandItem();
        ItemStack boneMeal = player.getOffhandItem();

        if (!hoe.is(ModItems.DRILL_HOE.get())) {
            return;
        }

        if (!boneMeal.is(Items.BONE_MEAL)) {
            return;
        }

        // Same radius as the harvest sweep: 25x25 columns around the player's feet.
        boolean fertilisedSomething = fertiliseArea(
                level,
                player.blockPosition(),
                RANGE_RADIUS
        );

        if (!fertilisedSomething) {
            return;
        }

        if (!player.hasInfiniteMaterials()) {
            boneMeal.shrink(1);
        }

        player.swing(InteractionHand.MAIN_HAND, true);

        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * Scans 25x25 columns from 4 below to 4 above the centre, 5625 positions at radius 12. Bone
     * meal is applied to every valid target whose random roll passes, without stopping early, and
     * the method returns true if anything grew.
     */
    private static boolean fertiliseArea(ServerLevel level, BlockPos centre, int rangeRadius) {
        boolean fertilisedSomething = false;

        for (int x = -rangeRadius; x <= rangeRadius; x++) {
            for (int z = -rangeRadius; z <= rangeRadius; z++) {
                for (int y = -4; y <= 4; y++) {
                    BlockPos position = centre.offset(x, y, z);
                    BlockState state = level.getBlockState(position);

                    if (!(state.getBlock() instanceof BonemealableBlock plant)) {
                        continue;
                    }

                    if (!plant.isValidBonemealTarget(level, position, state)) {
                        continue;
                    }

                    if (!plant.isBonemealSuccess(level, level.getRandom(), position, state)) {
                        continue;
                    }

                    plant.performBonemeal(level, level.getRandom(), position, state);
                    // Bone meal particle effect
                    level.levelEvent(1505, position, 0);

                    fertilisedSomething = true;
                }
            }
        }

        return fertilisedSomething;
    }
}
