/*
 * Checks the /drill command through the example host: a player gets a named drill in the next free
 * slot or, with a full inventory, on the ground, while the console, a missing tool word and a
 * player at permission level 0 get an error and no item.
 */
package com.valrivio.drilltools;

import com.valrivio.drilltools.registry.ModItems;
import host.ExampleHost;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class DrillCommandTest {
    @Test
    void drillGivesANamedDrillAndDropsItWhenTheInventoryIsFull() {
        ExampleHost host = Hosts.start();
        Hosts.run(host, "[chat] You received a Drill Pickaxe. [green]", "/drill pickaxe");
        Hosts.run(host, "slot 0: drilltools:drill_pickaxe x1 named Drill Pickaxe [aqua]", "inv");
        Hosts.run(host, "slot 1: drilltools:drill_hoe x1 named Drill Hoe [green]", "/drill hoe", "inv");
        // 2176 stone is 34 stacks of 64, one for each slot the two drills leave free, so the axe
        // must go to the ground.
        Hosts.run(host, "[chat] You received a Drill Axe. [green]", "give stone 2176", "/drill axe");
        Hosts.run(host, "ground: drilltools:drill_axe x1 named Drill Axe [gold]", "inv");
    }

    @Test
    void theConsoleAndNonOperatorsGetNoDrill() {
        ExampleHost host = Hosts.start();
        Hosts.run(host, "[console] This command must be used by a player. [red]", "console drill hoe");
        Hosts.run(host, "Unknown or incomplete command: drill [red]", "/drill");
        // At level 0 the command reads as unknown, because an unmet requirement fails the same way
        // as an unknown word.
        Hosts.run(host, "Unknown or incomplete command: drill pickaxe [red]", "op 0", "/drill pickaxe");
        assertTrue(host.player.getInventory().items[0].isEmpty());
        assertTrue(host.server.level.items.isEmpty());
        assertTrue(!host.player.getMainHandItem().is(ModItems.DRILL_PICKAXE.get()));
    }
}
