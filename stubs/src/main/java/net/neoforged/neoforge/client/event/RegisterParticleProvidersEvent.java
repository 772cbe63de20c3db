// Stand-in for the loader's RegisterParticleProvidersEvent: only what tunes_n_tomes calls.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();

    // Each provider is built at once, with an (empty) sprite set. As in the game, the
    // particle's description assets/<ns>/particles/<id>.json must exist.
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = Registry.of(Registries.PARTICLE_TYPE).getKey(type);
        if (getClass().getClassLoader().getResource("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json") == null)
            throw new IllegalStateException("Missing texture list for particle " + id);
        providers.put(type, registration.create(new SpriteSet() {}));
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
