/*
 * Breaking a block that the drill shovel is the correct tool for starts a breadth-first search
 * over 26 neighbours. The search breaks connected blocks of the same type as soon as each is
 * found. It stays inside a cube centred on the broken block, sized from the configured shovel
 * range. The breakingExtraBlocks flag makes drop events from these breaks return early.
 */
package com.valrivio.drilltools.event;

import com.valrivio.drilltools.Config;
import com.valrivio.drilltools.registry.ModItems;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

@EventBusSubscriber(modid = "drilltools")
public final class DrillShovelEvents {
    // Guards against re-entry while the extra blocks fire their own drop events
    private static boolean breakingExtraBlocks = false;

    private DrillShovelEvents() {
    }

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        if (breakingExtraBlocks) {
            return;
        }

        if (!(event.getBreaker() instanceof ServerPlayer player)) {
            return;
        }

        ItemStack tool = event.getTool();

        if (!tool.is(ModItems.DRILL_SHOVEL.get())) {
            return;
        }

        BlockState originalState = event.getState();

        // A block the shovel would not harvest starts no search; each neighbour faces the same
        // test.
        if (!tool.getItem().isCorrectToolForDrops(tool, originalState)) {
            return;
        }

        breakingExtraBlocks = true;

        try {
            veinMine(player, event.getPos(), originalState.getBlock(), tool);
        } finally {
            breakingExtraBlocks = false;
        }
    }

    /**
     * The cube radius is range / 2 and the cap is range cubed. With range 5 the radius is 2,
     * giving a 5x5x5 cube, and the cap of 125 exceeds the 124 other positions; with range 4 the
     * radius is still 2 but the cap is 64. The cap is tested only before an expansion, so the last
     * one can break up to 26 past it.
     */
    private static void veinMine(ServerPlayer player, BlockPos startingPosition, Block blockToMatch, ItemStack tool) {
        int configuredRange = Config.SHOVEL_RANGE.getAsInt();
        int rangeRadius = configuredRange / 2;
        int maxBlocks = configuredRange * configuredRange * configuredRange;

        Queue<BlockPos> positionsToCheck = new ArrayDeque<>();
        Set<BlockPos> checkedPositions = new HashSet<>();

        positionsToCheck.add(startingPosition);
        checkedPositions.add(startingPosition);

        int blocksMined = 0;

        while (!positionsToCheck.isEmpty() && blocksMined < maxBlocks) {
            BlockPos current = positionsToCheck.remove();

            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) {
                            continue;
                        }

                        BlockPos neighbour = current.offset(x, y, z);

                        // The range is tested before the position is marked checked, so positions
                        // outside the cube are never stored.
                        if (!isInsideRange(startingPosition, neighbour, rangeRadius)) {
                            continue;
                        }

                        if (!checkedPositions.add(neighbour)) {
                            continue;
                        }

                        BlockState neighbourState = player.level().getBlockState(neighbour);

                        if (!neighbourState.is(blockToMatch)) {
                            continue;
                        }

                        if (neighbourState.getDestroySpeed(player.level(), neighbour) < 0.0F) {
                            continue;
                        }

                        if (!tool.getItem().isCorrectToolForDrops(tool, neighbourState)) {
                            continue;
                        }

                        positionsToCheck.add(neighbour);

                        if (player.gameMode.destroyBlock(neighbour)) {
                            blocksMined++;
                        }
                    }
                }
            }
        }
    }

    /**
     * The test is inclusive on each axis: a position is inside when no coordinate differs from the
     * centre's by more than rangeRadius. This gives a cube of side 2 * rangeRadius + 1.
     */
    private static boolean isInsideRange(BlockPos centre, BlockPos position, int rangeRadius) {
        return Math.abs(position.getX() - centre.getX()) <= rangeRadius
                && Math.abs(position.getY() - centre.getY()) <= rangeRadius
                && Math.abs(position.getZ() - centre.getZ()) <= rangeRadius;
    }
}
