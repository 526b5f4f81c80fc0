// Stand-in for Minecraft's Blocks: the vanilla blocks of the example world, each with its item.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.Tags;

public final class Blocks {
    public static final Block AIR = Registries.BLOCK.register(Identifier.parse("air"), new Block(Block.Properties.of()));
    public static final Block STONE = register("stone", new Block(Block.Properties.of().strength(1.5F).requiresCorrectToolForDrops().tag(BlockTags.MINEABLE_WITH_PICKAXE)));
    public static final Block DIRT = register("dirt", new Block(Block.Properties.of().strength(0.5F).tag(BlockTags.MINEABLE_WITH_SHOVEL)));
    public static final Block SAND = register("sand", new Block(Block.Properties.of().strength(0.5F).tag(BlockTags.MINEABLE_WITH_SHOVEL)));
    public static final Block BEDROCK = register("bedrock", new Block(Block.Properties.of().strength(-1.0F)));
    public static final Block IRON_ORE = register("iron_ore", new Block(Block.Properties.of().strength(3.0F).requiresCorrectToolForDrops().tag(BlockTags.MINEABLE_WITH_PICKAXE).tag(Tags.Blocks.ORES)));
    public static final Block COAL_ORE = register("coal_ore", new Block(Block.Properties.of().strength(3.0F).requiresCorrectToolForDrops().tag(BlockTags.MINEABLE_WITH_PICKAXE).tag(Tags.Blocks.ORES)));
    public static final Block OAK_LOG = register("oak_log", new Block(Block.Properties.of().strength(2.0F).tag(BlockTags.MINEABLE_WITH_AXE).tag(BlockTags.LOGS)));
    public static final Block BIRCH_LOG = register("birch_log", new Block(Block.Properties.of().strength(2.0F).tag(BlockTags.MINEABLE_WITH_AXE).tag(BlockTags.LOGS)));
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Block.Properties.of().strength(0.2F).tag(BlockTags.MINEABLE_WITH_HOE).tag(BlockTags.LEAVES)));
    public static final Block WHEAT = register("wheat", new CropBlock(Block.Properties.of()));
    public static final Block NETHER_WART = register("nether_wart", new NetherWartBlock(Block.Properties.of()));

    private Blocks() {
    }

    /**
     * Registers a block item under the block's own id for each block, so the wheat crop's item is
     * named wheat here, while in Minecraft it is wheat seeds and wheat is a separate plain item.
     */
    private static Block register(String name, Block block) {
        Registries.BLOCK.register(Identifier.parse(name), block);
        Registries.ITEM.register(Identifier.parse(name), new BlockItem(block, new Item.Properties()));
        return block;
    }
}
