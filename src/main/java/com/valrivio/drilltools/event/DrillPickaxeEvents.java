/*
 * Breaking a block with the drill pickaxe triggers one of two kinds of extra break. For a block in
 * the ores tag, connected blocks of the same ore are vein mined up to a configured count. For any
 * other block, the eight blocks around it are broken in the plane facing the player's look
 * direction. Each mode has its own config switch, and an ore with vein mining off gets neither.
 * The breakingExtraBlocks flag makes drop events from the extra breaks return early.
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
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

@EventBusSubscriber(modid = "drilltools")
public final class DrillPickaxeEvents {
    // Guards against re-entry while the extra blocks fire their own drop events
    private static boolean breakingExtraBlocks = false;

    private DrillPickaxeEvents() {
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
        if (!tool.is(ModItems.DRILL_PICKAXE.get())) {
            return;
        }

        BlockPos centre = event.getPos();
        BlockState originalState = event.getState();

        breakingExtraBlocks = true;

        try {
            if (originalState.is(Tags.Blocks.ORES)) {
                if (Config.ENABLE_PICKAXE_VEIN_MINING.getAsBoolean()) {
                    veinMineOre(
                            player,
                            centre,
                            originalState.getBlock(),
                            Config.PICKAXE_VEIN_LIMIT.getAsInt()
                    );
                }
            } else if (Config.ENABLE_PICKAXE_3X3.getAsBoolean()) {
                mineThreeByThree(player, centre);
            }
        } finally {
            // Cleared in finally so an exception cannot leave the flag set and disable the extra
            // breaks for good.
            breakingExtraBlocks = false;
        }
    }

    /**
     * Each matching neighbour is broken as soon as it is found, and only breaks that destroyBlock
     * reports as done are counted. The method returns the moment the count reaches maxVeinSize, so
     * a limit of 0 or less breaks nothing extra. The starting ore is not counted.
     */
    private static void veinMineOre(ServerPlayer player, BlockPos startingPosition, Block oreBlock, int maxVeinSize) {
        Queue<BlockPos> positionsToCheck = new ArrayDeque<>();
        Set<BlockPos> checkedPositions = new HashSet<>();

        positionsToCheck.add(startingPosition);
        checkedPositions.add(startingPosition);

        int blocksMined = 0;

        while (!positionsToCheck.isEmpty() && blocksMined < maxVeinSize) {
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

                        BlockState neighbourState = player.level().getBlockState(neighbour);

                        if (!neighbourState.is(oreBlock)) {
                            continue;
                        }

                        // A negative destroy speed marks an unbreakable block, which is skipped.
                        if (neighbourState.getDestroySpeed(player.level(), neighbour) < 0.0F) {
                            continue;
                        }

                        // Ore that the held tool cannot harvest is left in place, and the search
                        // does not pass through it.
                        if (!player.hasCorrectToolForDrops(neighbourState)) {
                            continue;
                        }

                        // The position is queued before it is broken; the search needs only its
                        // coordinates, so it can go on from a block that is already gone.
                        positionsToCheck.add(neighbour);

                        if (player.gameMode.destroyBlock(neighbour)) {
                            blocksMined++;
                        }

                        if (blocksMined >= maxVeinSize) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The plane comes from the absolute look vector. A dominant vertical part gives the horizontal
     * plane, a dominant x part the y-z plane, and otherwise the x-y plane; ties favour y, then x.
     * Looking straight down along (0, -1, 0) breaks the eight blocks at the centre's height.
     */
    private static void mineThreeByThree(ServerPlayer player, BlockPos centre) {
        for (int first = -1; first <= 1; first++) {
            for (int second = -1; second <= 1; second++) {
                if (first == 0 && second == 0) {
                    continue;
                }

                BlockPos target;

                double x = Math.abs(player.getLookAngle().x);
                double y = Math.abs(player.getLookAngle().y);
                double z = Math.abs(player.getLookAngle().z);

                // The 3x3 plane is perpendicular to the dominant look axis
                if (y >= x && y >= z) {
                    target = centre.offset(first, 0, second);
                } else if (x >= z) {
                    target = centre.offset(0, first, second);
                } else {
                    target = centre.offset(first, second, 0);
                }

                breakExtraBlock(player, target);
            }
        }
    }

    /**
     * Unlike vein mining, any block type qualifies here. Air, unbreakable blocks and blocks the
     * held tool cannot harvest are skipped.
     */
    private static void breakExtraBlock(ServerPlayer player, BlockPos position) {
        BlockState state = player.level().getBlockState(position);

        if (state.isAir()) {
            return;
        }

        if (state.getDestroySpeed(player.level(), position) < 0.0F) {
            return;
        }

        if (!player.hasCorrectToolForDrops(state)) {
            return;
        }

        player.gameMode.destroyBlock(position);
    }
}
