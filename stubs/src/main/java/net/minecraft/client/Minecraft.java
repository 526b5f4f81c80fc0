// Stand-in for the Minecraft client: its user, open screen, local player and queued tasks.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class Minecraft implements Executor {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final User user = new User("Dev");
    public final Gui gui = new Gui();
    public Player player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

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

    public record User(String getName) {
    }

    public static class Gui {
        public Screen screen;

        public void setScreen(Screen screen) {
            this.screen = screen;
            if (screen != null) {
                screen.init(854, 480);
            }
        }
    }
}
