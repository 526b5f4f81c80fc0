// Stand-in for Minecraft's Item: its tool or food, and how many fit in a stack.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item {
    public final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return properties.mineable != null && state.is(properties.mineable);
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    /**
     * Minecraft reads stack size from a data component that the properties set; here any item
     * given a mining tag stacks to 1 and every other item, food included, to 64.
     */
    public int getMaxStackSize() {
        return properties.mineable == null ? 64 : 1;
    }

    @Override
    public String toString() {
        return String.valueOf(Registries.ITEM.getKey(this));
    }

    public static class Properties {
        public FoodProperties food;
        public TagKey<Block> mineable;
        public ToolMaterial material;
        public float attackDamage;
        public float attackSpeed;

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(BlockTags.MINEABLE_WITH_PICKAXE, material, attackDamage, attackSpeed);
        }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(BlockTags.MINEABLE_WITH_AXE, material, attackDamage, attackSpeed);
        }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(BlockTags.MINEABLE_WITH_SHOVEL, material, attackDamage, attackSpeed);
        }

        public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(BlockTags.MINEABLE_WITH_HOE, material, attackDamage, attackSpeed);
        }

        private Properties tool(TagKey<Block> mineable, ToolMaterial material, float attackDamage, float attackSpeed) {
            this.mineable = mineable;
            this.material = material;
            this.attackDamage = attackDamage;
            this.attackSpeed = attackSpeed;
            return this;
        }
    }
}
