/*
 * Defines a custom packet payload with no fields, identified by the drilltools:open_drill_config
 * type, so the packet's arrival is the entire message.
 */
package com.valrivio.drilltools.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Empty payload that asks for the drill configuration screen to be opened.
 */
public record OpenDrillConfigPayload() implements CustomPacketPayload {

    public static final Type<OpenDrillConfigPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("drilltools", "open_drill_config"));

    /**
     * StreamCodec.unit writes no bytes and always decodes to this one shared instance, which works
     * because the record has no components.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenDrillConfigPayload> STREAM_CODEC =
            StreamCodec.unit(new OpenDrillConfigPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
