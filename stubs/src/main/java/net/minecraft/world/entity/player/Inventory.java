// Stand-in for Minecraft's Inventory: 36 slots, the held slot and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

import java.util.Arrays;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public ItemStack offhand = ItemStack.EMPTY;
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getSelected() {
        return items[selected];
    }

    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        int max = stack.getItem().getMaxStackSize();
        // Merges into main slots in index order only, while Minecraft tries the held slot and off
        // hand first.
        for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
            if (!items[i].isEmpty() && items[i].isSameItemSameComponents(stack)) {
                int moved = Math.min(stack.getCount(), max - items[i].getCount());
                items[i].grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) {
                items[i] = stack.copyWithCount(Math.min(stack.getCount(), max));
                stack.shrink(items[i].getCount());
            }
        }
        return stack.isEmpty();
    }
}
