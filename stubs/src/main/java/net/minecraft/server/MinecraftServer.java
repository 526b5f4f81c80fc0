// Stand-in for Minecraft's integrated server: one level, one player, commands and queued tasks.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final ServerLevel level = new ServerLevel(this);
    public final ServerPlayer player = new ServerPlayer(level);

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public boolean runTasks() {
        boolean ran = !tasks.isEmpty();
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        return ran;
    }

    public CommandSourceStack createCommandSourceStack(Consumer<Component> console) {
        return new CommandSourceStack(null, 4, console);
    }
}
