/*
 * Defines a client particle that lives 30 ticks with a small positive gravity of 0.02, so it sinks
 * gently. Provider passes the private constructor to SpriteParticle's factory.
 */
package net.fentarel.tunes_n_tomes.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

public class ExplosionNoteParticle extends SpriteParticle {
    private ExplosionNoteParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites) {
        // Falls slowly for a second and a half.
        super(level, x, y, z, dx, dy, dz, sprites, 30, 0.02f);
    }

    public static class Provider extends SpriteParticle.Provider {
        public Provider(SpriteSet sprites) {
            // Constructor reference used as the factory; the constructor itself is private.
            super(sprites, ExplosionNoteParticle::new);
        }
    }
}
