/*
 * Registers two operator-only commands. /drill has one subcommand per tool, and each hands the
 * sender one drill tool with a coloured custom name. /drillconfig asks the sender's client to open
 * the config screen. Every give helper rejects a non-player source, builds the stack and names it,
 * puts it in the inventory or drops it at the player, then reports success. The helpers return 1
 * on success and 0 when the source was not a player, as Brigadier's result code.
 */
package com.valrivio.drilltools.command;

import com.valrivio.drilltools.network.OpenDrillConfigPayload;
import com.valrivio.drilltools.registry.ModItems;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * The annotation lets the mod loader find and register the static registerCommands listener, so no
 * instance is ever needed.
 */
@EventBusSubscriber(modid = "drilltools")
public final class DrillCommand {
    private DrillCommand() {
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The permission check sits on the root literal, so all four subcommands need gamemaster
        // level and are hidden from other players. The root has no executes, so a bare /drill is
        // rejected as incomplete.
        dispatcher.register(
                Commands.literal("drill")
                        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.literal("pickaxe")
                                .executes(context -> giveDrillPickaxe(context.getSource())))
                        .then(Commands.literal("axe")
                                .executes(context -> giveDrillAxe(context.getSource())))
                        .then(Commands.literal("shovel")
                                .executes(context -> giveDrillShovel(context.getSource())))
                        .then(Commands.literal("hoe")
                                .executes(context -> giveDrillHoe(context.getSource())))
        );

        dispatcher.register(
                Commands.literal("drillconfig")
                        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .executes(context -> openDrillConfig(context.getSource()))
        );
    }

    /**
     * getPlayer returns null when the source is not a player, such as the console or a command
     * block. The command then fails with result 0 without creating an item.
     */
    private static int giveDrillPickaxe(CommandSourceStack source) {
        if (source.getPlayer() == null) {
            source.sendFailure(Component.literal("This command must be used by a player."));
            return 0;
        }

        ItemStack pickaxe = new ItemStack(ModItems.DRILL_PICKAXE.get());

        // The custom name replaces the item's default display name. The other helpers differ from
        // this one only in the item, the text and the colour.
        pickaxe.set(
                DataComponents.CUSTOM_NAME,
                Component.literal("Drill Pickaxe")
                        .withStyle(ChatFormatting.AQUA)
        );

        // add reports false when there is no room for the tool. The same stack is then dropped at
        // the player so the tool is not simply lost.
        boolean added = source.getPlayer()
                .getInventory()
                .add(pickaxe);

        if (!added) {
            source.getPlayer().drop(pickaxe, false);
        }

        // The message is built through a supplier, and false keeps it from being broadcast to
        // other operators. Success is reported whether the tool was stored or dropped.
        source.sendSuccess(
                () -> Component.literal("You received a Drill Pickaxe.")
                        .withStyle(ChatFormatting.GREEN),
                false
        );

        return 1;
    }

    /**
     * Same steps as giveDrillPickaxe, with the drill axe and a gold name.
     */
    private static int giveDrillAxe(CommandSourceStack source) {
        if (source.getPlayer() == null) {
            source.sendFailure(Component.literal("This command must be used by a player."));
            return 0;
        }

        ItemStack axe = new ItemStack(ModItems.DRILL_AXE.get());

        axe.set(
                DataComponents.CUSTOM_NAME,
                Component.literal("Drill Axe")
                        .withStyle(ChatFormatting.GOLD)
        );

        boolean added = source.getPlayer()
                .getInventory()
                .add(axe);

        if (!added) {
            source.getPlayer().drop(axe, false);
        }

        source.sendSuccess(
                () -> Component.literal("You received a Drill Axe.")
                        .withStyle(ChatFormatting.GREEN),
                false
        );

        return 1;
    }

    /**
     * Same steps as giveDrillPickaxe, with the drill shovel and a gold name.
     */
    private static int giveDrillShovel(CommandSourceStack source) {
        if (source.getPlayer() == null) {
            source.sendFailure(Component.literal("This command must be used by a player."));
            return 0;
        }

        ItemStack shovel = new ItemStack(ModItems.DRILL_SHOVEL.get());

        shovel.set(
                DataComponents.CUSTOM_NAME,
                Component.literal("Drill Shovel")
                        .withStyle(ChatFormatting.GOLD)
        );

        boolean added = source.getPlayer()
                .getInventory()
                .add(shovel);

        if (!added) {
            source.getPlayer().drop(shovel, false);
        }

        source.sendSuccess(
                () -> Component.literal("You received a Drill Shovel.")
                        .withStyle(ChatFormatting.GREEN),
                false
        );

        return 1;
    }

    /**
     * Same steps as giveDrillPickaxe, with the drill hoe; its name uses the same green as the
     * success message.
     */
    private static int giveDrillHoe(CommandSourceStack source) {
        if (source.getPlayer() == null) {
            source.sendFailure(Component.literal("This command must be used by a player."));
            return 0;
        }

        ItemStack hoe = new ItemStack(ModItems.DRILL_HOE.get());

        hoe.set(
                DataComponents.CUSTOM_NAME,
                Component.literal("Drill Hoe")
                        .withStyle(ChatFormatting.GREEN)
        );

        boolean added = source.getPlayer()
                .getInventory()
                .add(hoe);

        if (!added) {
            source.getPlayer().drop(hoe, false);
        }

        source.sendSuccess(
                () -> Component.literal("You received a Drill Hoe.")
                        .withStyle(ChatFormatting.GREEN),
                false
        );

        return 1;
    }

    /**
     * Nothing opens on the server. This only sends the payload over the calling player's
     * connection and returns 1 once it is sent, whether or not the client acts on it.
     */
    private static int openDrillConfig(CommandSourceStack source) {
        if (source.getPlayer() == null) {
            source.sendFailure(Component.literal("This command must be used by a player."));
            return 0;
        }

        // The config screen lives on the client, so ask it to open there
        source.getPlayer()
                .connection
                .send(new OpenDrillConfigPayload());

        return 1;
    }
}
