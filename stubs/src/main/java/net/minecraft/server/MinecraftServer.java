// Stand-in for Minecraft's integrated server: one level, one player, commands and queued tasks.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.thread.BlockableEventLoop;

import java.util.function.Consumer;

public class MinecraftServer extends BlockableEventLoop {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final ServerLevel level = new ServerLevel(this);
    public final ServerPlayer player = new ServerPlayer(level);

    /**
     * Takes a console consumer, unlike vanilla's no-argument createCommandSourceStack.
     */
    public CommandSourceStack createCommandSourceStack(Consumer<Component> console) {
        return new CommandSourceStack(null, 4, console);
    }
}
