// Stand-in for Minecraft's Block: hardness, tool rule, tags and the item it drops.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;

import java.util.HashSet;
import java.util.Set;

public class Block {
    public final Properties properties;

    public Block(Properties properties) {
        this.properties = properties;
    }

    /**
     * Builds a new record with age 0 on every call, where Minecraft returns one stored state, so
     * two default states are equal but not the same object.
     */
    public BlockState defaultBlockState() {
        return new BlockState(this, 0);
    }

    public IntegerProperty getAgeProperty() {
        return null;
    }

    public Item asItem() {
        return Registries.ITEM.get(Registries.BLOCK.getKey(this));
    }

    @Override
    public String toString() {
        return String.valueOf(Registries.BLOCK.getKey(this));
    }

    public static class Properties {
        public final Set<TagKey<Block>> tags = new HashSet<>();
        public MapColor mapColor;
        public float destroySpeed;
        public boolean requiresCorrectToolForDrops;

        public static Properties of() {
            return new Properties();
        }

        public Properties mapColor(MapColor mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public Properties strength(float destroySpeed) {
            this.destroySpeed = destroySpeed;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties tag(TagKey<Block> tag) {
            tags.add(tag);
            return this;
        }
    }
}
