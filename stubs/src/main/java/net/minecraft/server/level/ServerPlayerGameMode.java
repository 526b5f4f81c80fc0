// Stand-in for Minecraft's ServerPlayerGameMode: a player breaking a block, with its drops.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

import java.util.ArrayList;
import java.util.List;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || state.getDestroySpeed(level, pos) < 0) {
            return false;
        }
        ItemStack tool = player.getMainHandItem();
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        List<ItemEntity> drops = new ArrayList<>();
        Item item = state.getBlock().asItem();
        // Drops one of the block's item even in creative and skips loot tables, while Minecraft
        // drops nothing for creative players and rolls the block's loot table.
        if (item != null && player.hasCorrectToolForDrops(state)) {
            drops.add(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(item)));
        }
        BlockDropsEvent event = NeoForge.EVENT_BUS.post(new BlockDropsEvent(level, pos, state, drops, player, tool.copy()));
        event.getDrops().forEach(level::addFreshEntity);
        return true;
    }
}
