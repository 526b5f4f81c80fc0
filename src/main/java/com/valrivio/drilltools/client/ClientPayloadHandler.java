/*
 * Client-side handling for the open-config payload: each payload received opens a new drill
 * configuration screen.
 */
package com.valrivio.drilltools.client;

import com.valrivio.drilltools.network.OpenDrillConfigPayload;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class ClientPayloadHandler {
    private ClientPayloadHandler() {
    }

    public static void handleOpenConfig(OpenDrillConfigPayload payload, IPayloadContext context) {
        // enqueueWork runs the screen change on the main client thread instead of the network
        // thread.
        context.enqueueWork(() ->
            Minecraft.getInstance().gui.setScreen(new DrillConfigScreen())
        );
    }
}
