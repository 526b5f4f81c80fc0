// Stand-in for NeoForge's NetworkRegistry: carries registered payloads through their codecs to the other side.
package net.neoforged.neoforge.network.registration;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class NetworkRegistry {
    private static final Map<Identifier, Registration> PAYLOADS = new HashMap<>();
    private static final Map<Identifier, IPayloadHandler<?>> CLIENT_HANDLERS = new HashMap<>();

    private NetworkRegistry() {
    }

    static void register(Identifier id, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, boolean toClient, IPayloadHandler<?> handler) {
        PAYLOADS.put(id, new Registration(codec, toClient, handler));
    }

    public static void registerClientHandler(Identifier id, IPayloadHandler<?> handler) {
        CLIENT_HANDLERS.put(id, handler);
    }

    /**
     * Delivers the payload in memory: it encodes and decodes it through its codec, then calls the
     * handler directly on the calling thread, whereas NeoForge sends payloads over the connection
     * to the other side.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(CustomPacketPayload payload, boolean toClient, Player player) {
        Identifier id = payload.type().id();
        Registration registration = PAYLOADS.get(id);
        IPayloadHandler handler = toClient ? CLIENT_HANDLERS.get(id) : registration == null ? null : registration.handler();
        if (registration == null || registration.toClient() != toClient || handler == null) {
            throw new UnsupportedOperationException("Payload " + id + " is not registered to be sent to the " + (toClient ? "client" : "server"));
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        ((StreamCodec) registration.codec()).encode(buffer, payload);
        Object received = registration.codec().decode(buffer);
        Executor side = toClient ? Minecraft.getInstance() : ((ServerLevel) player.level()).getServer();
        handler.handle(received, new Context(player, side));
    }

    private record Registration(StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, boolean toClient, IPayloadHandler<?> handler) {
    }

    private record Context(Player player, Executor side) implements IPayloadContext {
        @Override
        public void enqueueWork(Runnable task) {
            side.execute(task);
        }
    }
}
