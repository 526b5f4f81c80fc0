/*
 * Checks how each drill tool widens a single block break through the example host: the pickaxe
 * clears a 3x3 plane square to the look direction or the connected vein of one ore, the axe fells
 * connected logs of one kind with nearby leaves, and the shovel clears connected blocks of one
 * kind inside a cube. Each falls back to a single break when its setting is off or the block is
 * not one it works on.
 */
package com.valrivio.drilltools;

import host.ExampleHost;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DrillToolEventsTest {
    private static final String NL = System.lineSeparator();

    @Test
    void pickaxeBreaksThePlaneAcrossTheLookAndLeavesAirAndBedrock() {
        ExampleHost host = Hosts.start();
        host.run("/drill pickaxe");
        // Each pair is a look vector and the 3x3 box expected to clear: looking along z clears the
        // x-y plane at z 2, along y the x-z plane at y 64, and along x the y-z plane at x 0.
        String[][] looks = {{"0 0 1", "-1 63 2 1 65 2"}, {"0 1 0", "-1 64 1 1 64 3"}, {"1 0 0", "0 63 1 0 65 3"}};
        for (String[] look : looks) {
            host.run("fill -1 63 1 1 65 3 stone");
            host.run("look " + look[0]);
            host.run("break 0 64 2");
            assertEquals("minecraft:air: 9" + NL, host.run("count " + look[1]));
            // 9 of the 27 refilled blocks are air each round, so the plane alone broke.
            assertEquals("minecraft:air: 9" + NL + "minecraft:stone: 18" + NL, host.run("count -1 63 1 1 65 3"));
        }
        // Three rounds of 9 stone gave 27 item entities.
        assertEquals(27, host.server.level.items.size());
        // The last round puts bedrock in one corner and air in another, so 7 stone break and the
        // item count rises by 7.
        host.run("fill -1 63 2 1 65 2 stone");
        host.run("fill 1 65 2 1 65 2 bedrock");
        host.run("fill -1 63 2 -1 63 2 air");
        Hosts.run(host, "minecraft:air: 8" + NL + "minecraft:bedrock: 1" + NL, "look 0 0 1", "break 0 64 2", "count -1 63 2 1 65 2");
        assertEquals(27 + 7, host.server.level.items.size());
    }

    @Test
    void pickaxeMinesTheVeinOfTheSameOreUpToTheLimit() {
        // Four iron ore go: the broken one, 6 and 7 along x, and 4 65 4, which touches it only
        // diagonally, so the limit of 3 counts the blocks beyond the first.
        ExampleHost host = Hosts.start("pickaxeVeinLimit = 3");
        host.run("/drill pickaxe");
        host.run("fill 5 64 5 9 64 5 iron_ore");
        host.run("fill 4 65 4 4 65 4 iron_ore");
        host.run("fill 5 64 6 5 64 6 coal_ore");
        host.run("fill 5 63 5 5 63 5 stone");
        host.run("break 5 64 5");
        assertEquals("minecraft:air: 22" + NL + "minecraft:iron_ore: 2" + NL, host.run("count 4 64 4 9 65 5"));
        assertEquals("minecraft:iron_ore: 2" + NL, host.run("count 8 64 5 9 64 5"));
        // The coal beside and stone below survive, so breaking ore mines its vein instead of the
        // 3x3 plane.
        assertEquals("minecraft:coal_ore: 1" + NL, host.run("count 5 64 6 5 64 6"));
        assertEquals("minecraft:stone: 1" + NL, host.run("count 5 63 5 5 63 5"));
    }

    @Test
    void pickaxeBreaksOneBlockWithEachAreaSettingOff() {
        // With both settings off, one stone of the 27 and one iron ore of three break.
        ExampleHost host = Hosts.start("enablePickaxe3x3 = false", "enablePickaxeVeinMining = false");
        host.run("/drill pickaxe");
        host.run("fill -1 63 1 1 65 3 stone");
        Hosts.run(host, "minecraft:air: 1" + NL + "minecraft:stone: 26", "break 0 64 2", "count -1 63 1 1 65 3");
        host.run("fill 5 64 5 7 64 5 iron_ore");
        Hosts.run(host, "minecraft:air: 1" + NL + "minecraft:iron_ore: 2", "break 5 64 5", "count 5 64 5 7 64 5");
    }

    @Test
    void axeFellsTheConnectedLogsOfItsKindAndTheLeavesNearThem() {
        ExampleHost host = Hosts.start();
        host.run("/drill axe");
        host.run("fill 0 64 3 0 70 3 oak_log");
        // This log touches the trunk only diagonally and is still felled.
        host.run("fill 1 71 3 1 71 3 oak_log");
        // Birch beside the trunk is another kind and stays.
        host.run("fill 1 64 3 1 64 3 birch_log");
        host.run("fill -1 72 2 1 73 4 oak_leaves");
        host.run("fill 0 64 8 0 64 8 oak_leaves");
        host.run("break 0 64 3");
        // All 8 oak logs in the 16-block box are gone; only the birch remains.
        assertEquals("minecraft:air: 15" + NL + "minecraft:birch_log: 1" + NL, host.run("count 0 64 3 1 71 3"));
        assertEquals("minecraft:air: 18" + NL, host.run("count -1 72 2 1 73 4"));
        // Leaves five blocks from the trunk base are left.
        assertEquals("minecraft:oak_leaves: 1" + NL, host.run("count 0 64 8 0 64 8"));
    }

    @Test
    void axeStopsAtItsLimitKeepsLeavesWhenToldAndBreaksOtherBlocksAlone() {
        ExampleHost host = Hosts.start("axeLogLimit = 1", "destroyTreeLeaves = false");
        host.run("/drill axe");
        host.run("fill 0 64 3 0 73 3 oak_log");
        host.run("fill -1 65 2 -1 65 2 oak_leaves");
        host.run("break 0 64 3");
        // Limit 1 fells the broken log and one more, leaving 8 of 10; with leaf destruction off,
        // the leaf by them stays.
        assertEquals("minecraft:air: 2" + NL + "minecraft:oak_log: 8" + NL, host.run("count 0 64 3 0 73 3"));
        assertEquals("minecraft:oak_leaves: 1" + NL, host.run("count -1 65 2 -1 65 2"));
        host.run("fill 5 64 5 6 64 5 dirt");
        // Dirt is not a log, so the axe breaks just one block.
        Hosts.run(host, "minecraft:air: 1" + NL + "minecraft:dirt: 1", "break 5 64 5", "count 5 64 5 6 64 5");
    }

    @Test
    void shovelBreaksTheConnectedBlocksOfItsKindInsideItsCube() {
        // A range of 5 is the side of a cube centred on the broken block, 2 blocks each way: 125
        // blocks less the one sand gives the 124 cleared.
        ExampleHost host = Hosts.start("shovelRange = 5");
        host.run("/drill shovel");
        host.run("fill -6 50 -6 6 56 6 dirt");
        host.run("fill 2 53 0 2 53 0 sand");
        host.run("break 0 53 0");
        assertEquals("minecraft:air: 124" + NL + "minecraft:sand: 1" + NL, host.run("count -2 51 -2 2 55 2"));
        // 13x7x13 is 1183 blocks: 124 air, 1058 dirt and the sand.
        assertEquals("minecraft:air: 124" + NL + "minecraft:dirt: 1058" + NL + "minecraft:sand: 1" + NL, host.run("count -6 50 -6 6 56 6"));
        assertEquals(124, host.server.level.items.size());
        host.run("fill 20 50 20 21 50 20 stone");
        Hosts.run(host, "minecraft:air: 1" + NL + "minecraft:stone: 1", "break 20 50 20", "count 20 50 20 21 50 20");
        // The count stays at 124, so the stone broken by the shovel added no drop.
        assertEquals(124, host.server.level.items.size());
    }
}
