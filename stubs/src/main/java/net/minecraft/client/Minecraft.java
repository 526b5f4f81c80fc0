// Stand-in for the Minecraft client: its user, open screen, local player and queued tasks.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraft.world.entity.player.Player;

public class Minecraft extends BlockableEventLoop {
    private static final Minecraft INSTANCE = new Minecraft();
    private final User user = new User("Dev");
    public final Gui gui = new Gui();
    public Player player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public record User(String getName) {
    }

    public static class Gui {
        public Screen screen;

        public void setScreen(Screen screen) {
            this.screen = screen;
            if (screen != null) {
                // Lays every screen out at a fixed 854 by 480, where Minecraft uses the window's
                // scaled size.
                screen.init(854, 480);
            }
        }
    }
}
