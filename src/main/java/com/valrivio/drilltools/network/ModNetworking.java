/*
 * Declares the mod's two payloads on NeoForge's registrar: one sent to clients, registered here
 * with its codec only, and one sent to the server, decoded and handed to
 * ServerPayloadHandler.handleSaveConfig.
 */
package com.valrivio.drilltools.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers both drill config payloads. The client handler for OpenDrillConfigPayload is added by
 * DrillToolsClient.
 */
public final class ModNetworking {
    private ModNetworking() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Both payloads share version "1", which NeoForge checks when client and server negotiate,
        // so both sides must carry the same value.
        PayloadRegistrar registrar = event.registrar("1");

        registrar.playToClient(OpenDrillConfigPayload.TYPE, OpenDrillConfigPayload.STREAM_CODEC);
        registrar.playToServer(
            SaveDrillConfigPayload.TYPE,
            SaveDrillConfigPayload.STREAM_CODEC,
            ServerPayloadHandler::handleSaveConfig
        );
    }
}
