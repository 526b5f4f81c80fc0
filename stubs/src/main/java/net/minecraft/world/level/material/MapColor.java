// Stand-in for Minecraft's MapColor: the colour the mod's block uses.
package net.minecraft.world.level.material;

public enum MapColor {
    STONE
}
