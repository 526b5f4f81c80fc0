/*
 * Checks through the example host's registry listing and the mod loader that loading the mod
 * registers the four netherite drills as tools for their mineable tags, plus the example food,
 * block, block item and creative tab, and that the mod's first config is a server config built on
 * Config.SPEC.
 */
package com.valrivio.drilltools;

import host.ExampleHost;
import org.junit.jupiter.api.Test;

import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModLoadTest {
    @Test
    void theLoadedGameHoldsTheModsRegistrationsAndConfig() {
        ExampleHost host = Hosts.start();
        String registry = host.run("registry");
        // Entries are matched as substrings, so the drills' attack damage and speed printed after
        // the material go unchecked.
        for (String expected : new String[] {
            "item drilltools:drill_pickaxe, tool for minecraft:mineable/pickaxe, NETHERITE",
            "item drilltools:drill_axe, tool for minecraft:mineable/axe, NETHERITE",
            "item drilltools:drill_shovel, tool for minecraft:mineable/shovel, NETHERITE",
            "item drilltools:drill_hoe, tool for minecraft:mineable/hoe, NETHERITE",
            "item drilltools:example_item, food: nutrition 1, saturation 2.0, always edible",
            "block drilltools:example_block, map colour STONE",
            "item drilltools:example_block, block item of drilltools:example_block",
            "tab drilltools:example_tab, title Drill Tools (itemGroup.drilltools), after [minecraft:combat], "
                + "icon drilltools:example_item, items [drilltools:example_item]"}) {
            assertTrue(registry.contains(expected), expected);
        }
        // The mod is taken as the first loaded one.
        ModConfig config = ModLoader.load().get(0).getConfigs().get(0);
        assertEquals(ModConfig.Type.SERVER, config.type());
        assertEquals(Config.SPEC, config.spec());
    }
}
