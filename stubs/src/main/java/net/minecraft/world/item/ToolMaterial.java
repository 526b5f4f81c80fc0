// Stand-in for Minecraft's ToolMaterial: the one material the drills use.
package net.minecraft.world.item;

public enum ToolMaterial {
    NETHERITE
}
