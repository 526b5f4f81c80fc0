// Stand-in for Minecraft's CropBlock: ages 0 to 7, grown 2 to 5 ages by bone meal.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import java.util.random.RandomGenerator;

public class CropBlock extends Block implements BonemealableBlock {
    public static final IntegerProperty AGE = new IntegerProperty("age", 0, 7);

    public CropBlock(Properties properties) {
        super(properties);
    }

    @Override
    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    public boolean isMaxAge(BlockState state) {
        return state.getValue(AGE) >= AGE.max();
    }

    public BlockState getStateForAge(int age) {
        return defaultBlockState().setValue(AGE, age);
    }

    @Override
    public boolean isValidBonemealTarget(Level level, BlockPos pos, BlockState state) {
        return !isMaxAge(state);
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomGenerator random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomGenerator random, BlockPos pos, BlockState state) {
        // The 2 to 5 ages capped at the maximum match Minecraft, which writes the grown crop with
        // setBlock and flag 2 instead of setBlockAndUpdate.
        level.setBlockAndUpdate(pos, getStateForAge(Math.min(AGE.max(), state.getValue(AGE) + random.nextInt(2, 6))));
    }
}
