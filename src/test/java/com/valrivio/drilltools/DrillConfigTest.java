/*
 * Drives the drill configuration screen and the save payload through the example host and checks
 * the server config file and Config values that result. One test edits every setting and reads the
 * written TOML back; the others check that a player below permission level 2 cannot save, that the
 * server clamps out-of-range numbers and adjusts the shovel range, and that the layout follows the
 * window width while Cancel leaves the file untouched.
 */
package com.valrivio.drilltools;

import com.valrivio.drilltools.client.DrillConfigScreen;
import com.valrivio.drilltools.network.SaveDrillConfigPayload;
import host.ExampleHost;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DrillConfigTest {
    @Test
    void saveSendsAllSevenSettingsToTheSavedConfig() throws IOException {
        ExampleHost host = Hosts.start();
        Hosts.run(host, "[screen opened] Drill Tools Configuration", "/drillconfig");
        // Three net + clicks bring the pickaxe vein limit to 130.
        Hosts.run(host, "button \"130\"", "click [ON] Enable 3x3 Mining", "click [ON] Enable Vein Mining",
            "click +", "click +", "click -", "click +", "screen");
        // Tabs are picked by label; the chosen one then shows as "> Axe".
        Hosts.run(host, "button \"> Axe\"", "click Axe", "click [ON] Destroy Tree Leaves", "click -", "screen");
        Hosts.run(host, "button \"21\"", "click Shovel", "click -", "click -", "screen");
        // Save sends the payload; the chat line confirms the server stored it, and the screen
        // closes.
        Hosts.run(host, "[chat] Drill Tools configuration saved. [green]", "click Hoe",
            "click [ON] Enable Area Bonemeal", "click Save");
        assertNull(Minecraft.getInstance().gui.screen);
        String saved = Files.readString(Hosts.CONFIG);
        // Each toggle was clicked once, so every boolean reads false.
        for (String line : new String[] {"enablePickaxe3x3 = false", "enablePickaxeVeinMining = false",
            "pickaxeVeinLimit = 130", "axeLogLimit = 255", "destroyTreeLeaves = false", "shovelRange = 21",
            "enableHoeAreaBonemeal = false"}) {
            assertTrue(saved.contains(line), line);
        }
        // Reopening shows 130 again, so the screen starts from the saved values.
        Hosts.run(host, "button \"130\"", "/drillconfig", "screen");
        // The mods action opens the same screen through the mod's config screen factory.
        Hosts.run(host, "Pickaxe Vein Limit: 130", "click Cancel", "mods", "screen");
        Hosts.run(host, "[console] This command must be used by a player. [red]", "console drillconfig");
    }

    @Test
    void aPlayerBelowLevelTwoCannotSave() {
        ExampleHost host = Hosts.start();
        Hosts.run(host, "[chat] You do not have permission to change Drill Tools settings. [red]",
            "/drillconfig", "click [ON] Enable 3x3 Mining", "op 0", "click Save");
        // Still true: the save after op 0 was refused.
        assertTrue(Config.ENABLE_PICKAXE_3X3.getAsBoolean());
    }

    @Test
    void theServerClampsTheLimitsAndMakesTheRangeOdd() {
        Hosts.start();
        // -5 rises to 1, 5000 falls to 4096, and a range of 500 falls to 101.
        ClientPacketDistributor.sendToServer(new SaveDrillConfigPayload(true, true, -5, 5000, true, 500, true));
        assertEquals(1, Config.PICKAXE_VEIN_LIMIT.getAsInt());
        assertEquals(4096, Config.AXE_LOG_LIMIT.getAsInt());
        assertEquals(101, Config.SHOVEL_RANGE.getAsInt());
        // An axe limit of 0 is raised to 1 and a range of 4 comes back as 5.
        ClientPacketDistributor.sendToServer(new SaveDrillConfigPayload(true, true, 300, 0, true, 4, true));
        assertEquals(300, Config.PICKAXE_VEIN_LIMIT.getAsInt());
        assertEquals(1, Config.AXE_LOG_LIMIT.getAsInt());
        assertEquals(5, Config.SHOVEL_RANGE.getAsInt());
    }

    @Test
    void theScreenFitsTheWindowStepsWithinBoundsAndCancelSendsNothing() throws IOException {
        // Starting at 4096 and 2 shows below that + stays at 4096 and - stops at 1.
        ExampleHost host = Hosts.start("pickaxeVeinLimit = 4096", "shovelRange = 2");
        host.run("/drillconfig");
        Screen screen = assertInstanceOf(DrillConfigScreen.class, Minecraft.getInstance().gui.screen);
        screen.init(480, 300);
        assertBounds(screen.getWidgets().get(0), 32, 45, 130);
        assertBounds(screen.getWidgets().get(5), 182, 70, 266);
        assertBounds(screen.getWidgets().get(10), 50, 265, 120);
        // Widening the window by 520 moves widget 5 a quarter of that (182 to 312) and widens it
        // by half (266 to 526).
        screen.init(1000, 300);
        assertBounds(screen.getWidgets().get(5), 312, 70, 526);
        Hosts.run(host, "button \"4096\"", "click +", "screen");
        Hosts.run(host, "button \"1\"", "click Shovel", "click -", "screen");
        String before = Files.readString(Hosts.CONFIG);
        // Cancel sends nothing: the file, the loaded range of 2 and the chat all stay as they
        // were.
        Hosts.run(host, "[screen closed]", "click Cancel");
        assertEquals(before, Files.readString(Hosts.CONFIG));
        assertEquals(2, Config.SHOVEL_RANGE.getAsInt());
        assertFalse(host.run("inv").contains("[chat]"));
    }

    /**
     * Compares position and width as one string so a failure shows all three values together.
     */
    private static void assertBounds(Button button, int x, int y, int width) {
        assertEquals(x + "," + y + " " + width, button.x + "," + button.y + " " + button.width);
    }
}
