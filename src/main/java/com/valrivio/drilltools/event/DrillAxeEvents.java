/*
 * Breaking a log with the drill axe starts a breadth-first search over all 26 neighbours that
 * collects connected blocks of that exact log block. The collected logs are then broken as the
 * player. If the config allows, every leaf block within three blocks of a collected log is broken
 * afterwards. The breakingTree flag is set around this work, so drop events raised by the extra
 * breaks return at once instead of starting new searches.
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
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

@EventBusSubscriber(modid = "drilltools")
public final class DrillAxeEvents {
    /**
     * Half the side of the cube scanned around each log: 3 gives a 7x7x7 cube, 343 positions per
     * log.
     */
    private static final int LEAF_RADIUS = 3;

    // Guards against re-entry while the extra log breaks fire their own drop events
    private static boolean breakingTree = false;

    private DrillAxeEvents() {
    }

    /**
     * Only a server player breaking a block in the logs tag with the drill axe starts a fell;
     * every other drop event passes through untouched.
     */
    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        if (breakingTree) {
            return;
        }

        if (!(event.getBreaker() instanceof ServerPlayer player)) {
            return;
        }

        ItemStack tool = event.getTool();
        if (!tool.is(ModItems.DRILL_AXE.get())) {
            return;
        }

        BlockState originalState = event.getState();

        if (!originalState.is(BlockTags.LOGS)) {
            return;
        }

        // Clearing the flag in finally means an exception while felling cannot leave it set and
        // disable the axe for every later break.
        breakingTree = true;

        try {
            fellTree(player, event.getPos(), originalState.getBlock());
        } finally {
            breakingTree = false;
        }
    }

    /**
     * The starting log is marked checked but never collected, because the triggering break already
     * removes it. A different log type stops the search. The limit is tested only before a
     * position is expanded, so the count can pass it by up to 26: with limit 64 and 60 found, one
     * expansion finding 10 more ends at 70.
     */
    private static void fellTree(ServerPlayer player, BlockPos startingPosition, Block originalLog) {
        Queue<BlockPos> positionsToCheck = new ArrayDeque<>();
        Set<BlockPos> checkedPositions = new HashSet<>();
        Set<BlockPos> discoveredLogs = new HashSet<>();

        positionsToCheck.add(startingPosition);
        checkedPositions.add(startingPosition);

        while (!positionsToCheck.isEmpty() && discoveredLogs.size() < Config.AXE_LOG_LIMIT.getAsInt()) {
            BlockPos current = positionsToCheck.remove();

            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) {
                            continue;
                        }

                        BlockPos neighbour = current.offset(x, y, z);

                        if (!checkedPositions.add(neighbour)) {
                            continue;
                        }

                        BlockState state = player.level().getBlockState(neighbour);

                        if (state.is(originalLog)) {
                            discoveredLogs.add(neighbour);
                            positionsToCheck.add(neighbour);
                        }
                    }
                }
            }
        }

        // Logs are broken only after the search ends, so the search sees the tree intact; each
        // destroyBlock raises a drop event that the flag ignores.
        for (BlockPos logPosition : discoveredLogs) {
            player.gameMode.destroyBlock(logPosition);
        }

        if (Config.DESTROY_TREE_LEAVES.getAsBoolean()) {
            destroyNearbyLeaves(player, discoveredLogs);
        }
    }

    /**
     * Leaf positions go into a set first, so overlapping cubes of neighbouring logs break each
     * leaf once. Any block in the leaves tag counts, whichever tree it belongs to.
     */
    private static void destroyNearbyLeaves(ServerPlayer player, Set<BlockPos> logPositions) {
        Set<BlockPos> leavesToBreak = new HashSet<>();

        for (BlockPos logPosition : logPositions) {
            for (int x = -LEAF_RADIUS; x <= LEAF_RADIUS; x++) {
                for (int y = -LEAF_RADIUS; y <= LEAF_RADIUS; y++) {
                    for (int z = -LEAF_RADIUS; z <= LEAF_RADIUS; z++) {
                        BlockPos position = logPosition.offset(x, y, z);
                        BlockState state = player.level().getBlockState(position);

                        if (state.is(BlockTags.LEAVES)) {
                            leavesToBreak.add(position);
                        }
                    }
                }
            }
        }

        for (BlockPos leafPosition : leavesToBreak) {
            player.gameMode.destroyBlock(leafPosition);
        }
    }
}
