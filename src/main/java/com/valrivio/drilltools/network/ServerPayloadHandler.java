/*
 * Applies a received SaveDrillConfigPayload to the Config values on the server. The sender must be
 * a ServerPlayer with gamemaster permission. The numeric fields are clamped, all seven entries are
 * set and then saved, and the player gets a red refusal or a green confirmation in chat.
 */
package com.valrivio.drilltools.network;

import com.valrivio.drilltools.Config;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Handles all authoritative server-side config updates.
 */
public final class ServerPayloadHandler {

    private ServerPayloadHandler() {
    }

    public static void handleSaveConfig(SaveDrillConfigPayload payload, IPayloadContext context) {
        // Payloads with no server-side player attached are dropped without any reply.
        if (!(context.player() instanceof ServerPlayer player)) {
            return;
        }

        if (!Commands.hasPermission(Commands.LEVEL_GAMEMASTERS).test(player.createCommandSourceStack())) {
            player.sendSystemMessage(Component.literal("You do not have permission to change Drill Tools settings.")
                    .withStyle(ChatFormatting.RED));
            return;
        }

        int sanitizedVeinLimit = Math.clamp(payload.pickaxeVeinLimit(), 1, 4096);
        int sanitizedAxeLimit = Math.clamp(payload.axeLogLimit(), 1, 4096);
        // Shovel range is clamped to 1..101 and then forced odd, so 8 becomes 9. Because 101 is
        // already odd, the increment can never push the value past the bound.
        int sanitizedShovelRange = Math.clamp(payload.shovelRange(), 1, 101);
        if (sanitizedShovelRange % 2 == 0) {
            sanitizedShovelRange += 1;
        }

        Config.ENABLE_PICKAXE_3X3.set(payload.enablePickaxe3x3());
        Config.ENABLE_PICKAXE_VEIN_MINING.set(payload.enablePickaxeVeinMining());
        Config.PICKAXE_VEIN_LIMIT.set(sanitizedVeinLimit);
        Config.AXE_LOG_LIMIT.set(sanitizedAxeLimit);
        Config.DESTROY_TREE_LEAVES.set(payload.destroyTreeLeaves());
        Config.SHOVEL_RANGE.set(sanitizedShovelRange);
        Config.ENABLE_HOE_AREA_BONEMEAL.set(payload.enableHoeAreaBonemeal());
        Config.ENABLE_PICKAXE_3X3.save();

        player.sendSystemMessage(Component.literal("Drill Tools configuration saved.")
                .withStyle(ChatFormatting.GREEN));
    }
}
