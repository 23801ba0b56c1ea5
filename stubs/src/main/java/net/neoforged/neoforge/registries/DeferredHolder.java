// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private Holder<R> holder;

    DeferredHolder(ResourceLocation id) { this.id = id; }
    public ResourceLocation getId() { return id; }
    void bind(Holder<R> holder) { this.holder = holder; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Throws IllegalStateException here, while NeoForge first tries to bind from the registry
        // and then throws NullPointerException.
        if (holder == null) throw new IllegalStateException("Trying to access unbound value: " + id);
        return (T) holder.value();
    }
}
