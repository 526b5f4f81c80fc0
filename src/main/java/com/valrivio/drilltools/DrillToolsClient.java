package com.valrivio.drilltools;

import com.valrivio.drilltools.client.ClientPayloadHandler;
import com.valrivio.drilltools.network.OpenDrillConfigPayload;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = DrillTools.MODID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = DrillTools.MODID, value = Dist.CLIENT)
public class DrillToolsClient {

    /**
     * Offers NeoForge's generic config screen from the Mods list. The in-game DrillConfigScreen is
     * opened separately, when the server sends a payload.
     */
    public DrillToolsClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        // Do not forget to add translations for your config options to the en_us.json file.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    /**
     * Client-only setup; it only logs, including the signed-in user's name.
     */
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Some client setup code
        DrillTools.LOGGER.info("HELLO FROM CLIENT SETUP");
        DrillTools.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }

    /**
     * Ties OpenDrillConfigPayload to the handler that opens DrillConfigScreen. Without this the
     * client has no handler for that payload.
     */
    @SubscribeEvent
    static void registerClientPayloads(RegisterClientPayloadHandlersEvent event) {
        event.register(
            OpenDrillConfigPayload.TYPE,
            ClientPayloadHandler::handleOpenConfig
        );
    }
}
