// Stand-in for Minecraft's BonemealableBlock: a plant that bone meal can grow.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import java.util.random.RandomGenerator;

public interface BonemealableBlock {
    /**
     * Minecraft passes a LevelReader here and a RandomSource to the other two methods.
     */
    boolean isValidBonemealTarget(Level level, BlockPos pos, BlockState state);

    boolean isBonemealSuccess(Level level, RandomGenerator random, BlockPos pos, BlockState state);

    void performBonemeal(ServerLevel level, RandomGenerator random, BlockPos pos, BlockState state);
}
