// Stand-in for the game's RegistrySetBuilder: only what tunes_n_tomes calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<RegistryBootstrap<?>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(bootstrap);
        return this;
    }

    // Runs every bootstrap into the one context; each key names its registry.
    @SuppressWarnings("unchecked")
    public void bootstrap(BootstrapContext<Object> context) {
        for (RegistryBootstrap<?> bootstrap : bootstraps) ((RegistryBootstrap<Object>) bootstrap).run(context);
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
