/*
 * Provides the base for the mod's simple particles. Each subclass passes its own lifetime and
 * gravity into the constructor. The nested Provider pairs the registered sprite set with a
 * subclass constructor reference, so the client particle engine can create instances. Spawn
 * velocity, lifetime and gravity are stored in the vanilla Particle fields that its tick reads.
 */
package net.fentarel.tunes_n_tomes.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Shared part of the mod's particles: a random sprite of its set, moving at the speed it was sent
 * with, for a lifetime in ticks. A negative gravity makes it rise.
 */
public abstract class SpriteParticle extends TextureSheetParticle {
    protected SpriteParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites, int lifetime, float gravity) {
        super(level, x, y, z);
        // The four-argument super constructor takes no velocity, so the spawn velocity is copied
        // in here.
        this.xd = dx;
        this.yd = dy;
        this.zd = dz;
        this.lifetime = lifetime;
        this.gravity = gravity;
        // Runs last, once all fields are set; the sprite is chosen once and never changes.
        pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // Translucent sheet, so partly transparent sprite pixels blend instead of being cut out.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    /**
     * Matches each subclass's private constructor, letting Provider build any of them without
     * knowing the class.
     */
    protected interface Factory {
        SpriteParticle create(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        private final Factory factory;

        /**
         * Protected, so only subclass Providers can choose the factory.
         */
        protected Provider(SpriteSet sprites, Factory factory) {
            this.sprites = sprites;
            this.factory = factory;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            // The particle type carries no extra data and is ignored; every spawn uses the same
            // sprite set.
            return factory.create(level, x, y, z, dx, dy, dz, sprites);
        }
    }
}
