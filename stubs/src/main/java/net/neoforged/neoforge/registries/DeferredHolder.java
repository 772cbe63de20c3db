// Stand-in for the loader's DeferredHolder: only what tunes_n_tomes calls. Bound when its register resolves.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    /**
     * The value comes only from DeferredRegister's bind, not from a registry lookup as in the
     * loader's holder.
     */
    void bind(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key.location());
        return value;
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public ResourceLocation id() {
        return key.location();
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

}
