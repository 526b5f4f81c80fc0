// Stand-in for NeoForge's DeferredHolder: an entry that exists once its registry is filled.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.Identifier;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Identifier id;
    private T value;

    public DeferredHolder(Identifier id) {
        this.id = id;
    }

    public Identifier getId() {
        return id;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + id);
        }
        return value;
    }

    /**
     * Only this call sets the value, while NeoForge's holder looks itself up in its registry.
     */
    @SuppressWarnings("unchecked")
    void bind(R registered) {
        value = (T) registered;
    }
}
