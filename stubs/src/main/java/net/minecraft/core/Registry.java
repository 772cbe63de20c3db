// Stand-in for the game's Registry: only what tunes_n_tomes calls.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceLocation, Registry<?>> ROOT = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        // Any key yields a registry, made empty on first ask and then shared; the game's
        // registries are fixed at startup and frozen.
        return (Registry<T>) ROOT.computeIfAbsent(key.location(), k -> new Registry<>());
    }

    public void register(ResourceLocation id, T value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        byValue.put(value, id);
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public Holder<T> wrapAsHolder(T value) {
        ResourceLocation id = byValue.get(value);
        return new Holder<>() {
            public T value() { return value; }
            public ResourceLocation id() { return id; }
        };
    }

    public Map<ResourceLocation, T> entries() {
        return byId;
    }
}
