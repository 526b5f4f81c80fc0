// Stand-in for Minecraft's BlockState: a block and its age, the one property this world uses.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block block, int age) {
    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return block.properties.tags.contains(tag);
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return block.properties.destroySpeed;
    }

    /**
     * Ignores which property is asked for, and setValue skips any range check, where Minecraft
     * throws for a property the block lacks or a value outside its range.
     */
    public Integer getValue(IntegerProperty property) {
        return age;
    }

    public BlockState setValue(IntegerProperty property, Integer value) {
        return new BlockState(block, value);
    }

    @Override
    public String toString() {
        return block + (block.getAgeProperty() == null ? "" : "[age=" + age + "]");
    }
}
