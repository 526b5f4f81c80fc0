/*
 * Declares the drill tool settings as one NeoForge config spec. Each entry is added to a shared
 * builder in field order, with a key, a comment written into the config file and a default, and
 * the integer entries are clamped to a range. SPEC is built last from that builder, so every value
 * has to be defined above it.
 */
package com.valrivio.drilltools;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {
    private Config() {
    }

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLE_PICKAXE_3X3 = BUILDER
        .comment("Enable 3x3 mining for the Drill Pickaxe.")
        .define("enablePickaxe3x3", true);

    public static final ModConfigSpec.BooleanValue ENABLE_PICKAXE_VEIN_MINING = BUILDER
        .comment("Enable ore vein mining for the Drill Pickaxe.")
        .define("enablePickaxeVeinMining", true);

    public static final ModConfigSpec.IntValue PICKAXE_VEIN_LIMIT = BUILDER
        .comment("Maximum number of ore blocks mined at once.")
        .defineInRange("pickaxeVeinLimit", 128, 1, 4096);

    public static final ModConfigSpec.IntValue AXE_LOG_LIMIT = BUILDER
        .comment("Maximum number of connected logs chopped at once.")
        .defineInRange("axeLogLimit", 256, 1, 4096);

    public static final ModConfigSpec.BooleanValue DESTROY_TREE_LEAVES = BUILDER
        .comment("Whether the Drill Axe instantly destroys nearby leaves.")
        .define("destroyTreeLeaves", true);

    public static final ModConfigSpec.IntValue SHOVEL_RANGE = BUILDER
        .comment("Width, height and depth of the Drill Shovel search area. Use an odd number.")
        .defineInRange("shovelRange", 25, 1, 101);

    public static final ModConfigSpec.BooleanValue ENABLE_HOE_AREA_BONEMEAL = BUILDER
        .comment("Enable the Drill Hoe area bonemeal ability.")
        .define("enableHoeAreaBonemeal", true);

    /**
     * This must stay the last field: static initializers run top to bottom, so an entry defined
     * after build() would not be part of the spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
