// Stand-in for Minecraft's ServerPlayer: the player as the server sees it, with chat and permission.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

import java.util.ArrayList;
import java.util.List;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public final List<Component> chat = new ArrayList<>();
    public int permissionLevel = 4;

    public ServerPlayer(ServerLevel level) {
        super(level, 0.5, 64, 0.5);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, permissionLevel, this::sendSystemMessage);
    }

    public void sendSystemMessage(Component message) {
        // Kept in a list instead of being sent to the player's client as Minecraft does.
        chat.add(message);
    }
}
