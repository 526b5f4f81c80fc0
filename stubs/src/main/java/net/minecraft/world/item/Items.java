// Stand-in for Minecraft's Items: bone meal (each vanilla block's item is registered by Blocks).
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item BONE_MEAL = Registries.ITEM.register(Identifier.parse("bone_meal"), new Item(new Item.Properties()));

    private Items() {
    }
}
