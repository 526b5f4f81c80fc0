// Stand-in for Minecraft's ItemStack: an item, a count and its components.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;

import java.util.HashMap;
import java.util.Map;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(Item other) {
        return !isEmpty() && item == other;
    }

    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public void grow(int amount) {
        count += amount;
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    /**
     * Minecraft returns EMPTY when copying an empty stack, but this copies item and count as they
     * are, so a drained stack's copy keeps its item.
     */
    public ItemStack copyWithCount(int newCount) {
        ItemStack copy = new ItemStack(item, newCount);
        copy.components.putAll(components);
        return copy;
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public boolean isSameItemSameComponents(ItemStack other) {
        return item == other.item && components.equals(other.components);
    }

    @Override
    public String toString() {
        Object name = components.get(DataComponents.CUSTOM_NAME);
        return isEmpty() ? "empty" : item + " x" + count + (name == null ? "" : " named " + name);
    }
}
