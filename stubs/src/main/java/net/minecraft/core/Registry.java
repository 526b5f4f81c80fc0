// Stand-in for a Minecraft registry: ids to entries, in registration order.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> {
    private final Map<Identifier, T> entries = new LinkedHashMap<>();
    private final Map<T, Identifier> keys = new IdentityHashMap<>();

    public <V extends T> V register(Identifier id, V value) {
        // A repeated id silently overwrites here, where Minecraft's registries reject duplicate
        // ids.
        entries.put(id, value);
        keys.put(value, id);
        return value;
    }

    public T get(Identifier id) {
        return entries.get(id);
    }

    public Identifier getKey(T value) {
        return keys.get(value);
    }

    public Map<Identifier, T> entries() {
        return entries;
    }
}
