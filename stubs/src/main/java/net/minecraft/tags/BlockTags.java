// Stand-in for Minecraft's BlockTags: logs, leaves and what each tool mines.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> LOGS = TagKey.create("minecraft", "logs");
    public static final TagKey<Block> LEAVES = TagKey.create("minecraft", "leaves");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = TagKey.create("minecraft", "mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_AXE = TagKey.create("minecraft", "mineable/axe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = TagKey.create("minecraft", "mineable/shovel");
    public static final TagKey<Block> MINEABLE_WITH_HOE = TagKey.create("minecraft", "mineable/hoe");

    private BlockTags() {
    }
}
