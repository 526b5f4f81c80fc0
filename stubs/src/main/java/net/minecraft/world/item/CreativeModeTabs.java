// Stand-in for Minecraft's CreativeModeTabs: the vanilla tab the mod's tab follows.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public final class CreativeModeTabs {
    public static final Identifier COMBAT = Identifier.parse("combat");

    private CreativeModeTabs() {
    }
}
