/*
 * Carries the seven editable drill settings as one packet, tagged with the
 * drilltools:save_drill_config type. ServerPayloadHandler.handleSaveConfig receives it, clamps the
 * integer fields and writes every value into Config, so the record itself does no range checking.
 */
package com.valrivio.drilltools.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Client-to-server packet sent when the player saves configuration values.
 */
public record SaveDrillConfigPayload(
        boolean enablePickaxe3x3,
        boolean enablePickaxeVeinMining,
        int pickaxeVeinLimit,
        int axeLogLimit,
        boolean destroyTreeLeaves,
        int shovelRange,
        boolean enableHoeAreaBonemeal
) implements CustomPacketPayload {

    public static final Type<SaveDrillConfigPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("drilltools", "save_drill_config"));

    /**
     * Fields are encoded and decoded in exactly this order and passed to the canonical constructor
     * in that order, so the order here must match the record components. VAR_INT spends fewer
     * bytes on small values.
     */
    public static final StreamCodec<ByteBuf, SaveDrillConfigPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SaveDrillConfigPayload::enablePickaxe3x3,
            ByteBufCodecs.BOOL, SaveDrillConfigPayload::enablePickaxeVeinMining,
            ByteBufCodecs.VAR_INT, SaveDrillConfigPayload::pickaxeVeinLimit,
            ByteBufCodecs.VAR_INT, SaveDrillConfigPayload::axeLogLimit,
            ByteBufCodecs.BOOL, SaveDrillConfigPayload::destroyTreeLeaves,
            ByteBufCodecs.VAR_INT, SaveDrillConfigPayload::shovelRange,
            ByteBufCodecs.BOOL, SaveDrillConfigPayload::enableHoeAreaBonemeal,
            SaveDrillConfigPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
