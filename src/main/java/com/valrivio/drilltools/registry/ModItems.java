/*
 * Registers four netherite-tier drill tools in a deferred register under the drilltools namespace.
 * register must be called with the mod event bus so the entries are created during registration.
 */
package com.valrivio.drilltools.registry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Deferred item registry for all Drill Tools items.
 */
public final class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("drilltools");

    /**
     * Each factory receives item properties and applies a tool preset with the material, attack
     * damage and attack speed, so the axe below adds 5.0 damage at -3.0 speed.
     */
    public static final DeferredItem<Item> DRILL_PICKAXE = ITEMS.registerItem("drill_pickaxe",
            properties -> new Item(properties.pickaxe(ToolMaterial.NETHERITE, 1.0F, -2.8F)));
    public static final DeferredItem<Item> DRILL_AXE = ITEMS.registerItem("drill_axe",
            properties -> new Item(properties.axe(ToolMaterial.NETHERITE, 5.0F, -3.0F)));
    public static final DeferredItem<Item> DRILL_SHOVEL = ITEMS.registerItem("drill_shovel",
            properties -> new Item(properties.shovel(ToolMaterial.NETHERITE, 1.5F, -3.0F)));
    public static final DeferredItem<Item> DRILL_HOE = ITEMS.registerItem("drill_hoe",
            properties -> new Item(properties.hoe(ToolMaterial.NETHERITE, -4.0F, 0.0F)));

    private ModItems() {
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
