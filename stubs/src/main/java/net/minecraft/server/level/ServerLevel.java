// Stand-in for Minecraft's ServerLevel: the level its server runs, with a random source.
package net.minecraft.server.level;

import com.mojang.logging.LogUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

import java.util.Random;
import java.util.random.RandomGenerator;

import org.slf4j.Logger;

public class ServerLevel extends Level {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final MinecraftServer server;
    private final RandomGenerator random = new Random();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public RandomGenerator getRandom() {
        return random;
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        // Only logs at debug level, where Minecraft sends the event to nearby clients.
        LOGGER.debug("level event {} at {} ({})", type, pos, data);
    }
}
