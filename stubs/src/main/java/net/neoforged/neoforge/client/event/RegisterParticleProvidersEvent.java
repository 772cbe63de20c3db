// Stand-in for the loader's RegisterParticleProvidersEvent: only what tunes_n_tomes calls.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();

    // Each provider is built at once, with a sprite set of one blank sprite. As in the game, the
    // particle's description assets/<ns>/particles/<id>.json must exist.
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = Registry.of(Registries.PARTICLE_TYPE).getKey(type);
        if (getClass().getClassLoader().getResource("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json") == null)
            throw new IllegalStateException("Missing texture list for particle " + id);
        TextureAtlasSprite sprite = new TextureAtlasSprite();
        providers.put(type, registration.create(new SpriteSet() {
            public TextureAtlasSprite get(int age, int lifetime) {
                return sprite;
            }

            public TextureAtlasSprite get(RandomSource random) {
                return sprite;
            }
        }));
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
