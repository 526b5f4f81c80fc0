/*
 * Checks the drill hoe through the example host: breaking a mature crop harvests the mature crops
 * of its layer within reach and replants them at age 0, with drops going to the inventory or, when
 * full, above the player, while an immature crop breaks as usual. Sneaking with bone meal in the
 * off hand grows the crops around for one bone meal, and each missing condition or the setting
 * turned off makes a use do nothing.
 */
package com.valrivio.drilltools;

import host.ExampleHost;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DrillHoeEventsTest {
    private static final String NL = System.lineSeparator();

    @Test
    void hoeHarvestsAndReplantsTheMatureCropsOfItsLayer() {
        ExampleHost host = Hosts.start();
        host.run("/drill hoe");
        // 625 mature wheat, of which the next two fills replace one with young wheat and one with
        // nether wart.
        host.run("fill -12 64 -12 12 64 12 wheat:7");
        host.run("fill 1 64 1 1 64 1 wheat:3");
        // Nether wart at age 3 is fully grown, so it is harvested and replanted as well.
        host.run("fill 2 64 2 2 64 2 nether_wart:3");
        // A mature crop 13 blocks out and one a layer above stay untouched.
        host.run("fill 13 64 0 13 64 0 wheat:7");
        host.run("fill 0 65 0 0 65 0 wheat:7");
        host.run("break 0 64 0");
        assertEquals("minecraft:nether_wart[age=0]: 1" + NL + "minecraft:wheat[age=0]: 623" + NL
            + "minecraft:wheat[age=3]: 1" + NL, host.run("count -12 64 -12 12 64 12"));
        assertEquals("minecraft:wheat[age=7]: 1" + NL, host.run("count 13 64 0 13 64 0"));
        assertEquals("minecraft:wheat[age=7]: 1" + NL, host.run("count 0 65 0 0 65 0"));
        // No drop reached the ground; all 624 harvested items went to the inventory.
        assertTrue(host.server.level.items.isEmpty());
        // 623 wheat and 1 nether wart, besides the hoe.
        assertEquals(1 + 624, Arrays.stream(host.player.getInventory().items).mapToInt(ItemStack::getCount).sum());
    }

    @Test
    void hoeBreaksImmatureCropsAsUsualAndDropsWhatDoesNotFit() {
        ExampleHost host = Hosts.start();
        host.run("/drill hoe");
        host.run("fill 0 64 1 0 64 1 wheat:2");
        host.run("fill 3 64 1 3 64 1 wheat:7");
        // Wheat at age 2 breaks alone, so the mature wheat three blocks away survives and its one
        // drop lands at the broken block.
        Hosts.run(host, "minecraft:air: 3" + NL + "minecraft:wheat[age=7]: 1", "break 0 64 1", "count 0 64 1 3 64 1");
        Hosts.run(host, "ground: minecraft:wheat x1 at 0.5 64.5 1.5", "inv");
        // 2240 stone is 35 stacks of 64, filling every slot beside the hoe so the harvest cannot
        // fit.
        host.run("give stone 2240");
        Hosts.run(host, "minecraft:wheat[age=0]: 1", "break 3 64 1", "count 3 64 1 3 64 1");
        assertEquals(2, host.server.level.items.size());
        // The drop that did not fit appears one block above the player's position.
        assertEquals(host.player.blockPosition().offset(0, 1, 0), host.server.level.items.get(1).blockPosition());
    }

    @Test
    void sneakingWithBoneMealInTheOffHandGrowsTheCropsAroundForOneBoneMeal() {
        ExampleHost host = Hosts.start();
        host.run("/drill hoe");
        // Crops 4 layers below and 4 above y 64 should grow; ones 5 above, 13 blocks out, or
        // nether wart stay at age 0.
        host.run("fill 12 60 -12 12 60 -12 wheat:0");
        host.run("fill 0 68 0 0 68 0 wheat:0");
        host.run("fill 0 69 0 0 69 0 wheat:0");
        host.run("fill 13 64 0 13 64 0 wheat:0");
        host.run("fill 1 64 0 1 64 0 nether_wart:0");
        Hosts.run(host, "use: MAIN_HAND cancelled with SUCCESS", "offhand bone_meal 3", "sneak true", "use");
        // Growth per bone meal is random, so only a lower bound is checked.
        assertTrue(age(host, 12, 60, -12) >= 2);
        assertTrue(age(host, 0, 68, 0) >= 2);
        assertEquals(0, age(host, 0, 69, 0) + age(host, 13, 64, 0) + age(host, 1, 64, 0));
        // Three bone meal became two: the whole area cost one.
        assertEquals(2, host.player.getOffhandItem().getCount());
    }

    @Test
    void areaBoneMealNeedsSneakingBoneMealTheHoeSomethingToGrowAndTheSetting() {
        ExampleHost host = Hosts.start();
        host.run("/drill hoe");
        host.run("fill 0 64 1 0 64 1 wheat:0");
        // Each of these four uses lacks one condition in turn: sneaking, bone meal in the off
        // hand, the hoe held, and a crop that can still grow.
        Hosts.run(host, "use: nothing happened", "offhand bone_meal 3", "use");
        Hosts.run(host, "use: nothing happened", "sneak true", "offhand stone 3", "use");
        Hosts.run(host, "use: nothing happened", "offhand bone_meal 3", "give stone 1", "hold 1", "use");
        Hosts.run(host, "use: nothing happened", "hold 0", "fill 0 64 1 0 64 1 wheat:7", "use");
        // None of the failed uses spent bone meal.
        assertEquals(3, host.player.getOffhandItem().getCount());
        // With the setting off, a use meeting every other condition still does nothing.
        host = Hosts.start("enableHoeAreaBonemeal = false");
        Hosts.run(host, "use: nothing happened", "/drill hoe", "fill 0 64 1 0 64 1 wheat:0", "offhand bone_meal 3", "sneak true", "use");
        assertEquals(0, age(host, 0, 64, 1));
    }

    private static int age(ExampleHost host, int x, int y, int z) {
        return host.server.level.getBlockState(new BlockPos(x, y, z)).age();
    }
}
