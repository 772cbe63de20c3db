/*
 * Defines a client particle lasting 12 ticks with no gravity, drifting only as sent. Provider
 * wires the private constructor into SpriteParticle's shared factory.
 */
package net.fentarel.tunes_n_tomes.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

public class ExplosionParticle extends SpriteParticle {
    private ExplosionParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites) {
        // A quick flash.
        super(level, x, y, z, dx, dy, dz, sprites, 12, 0);
    }

    public static class Provider extends SpriteParticle.Provider {
        public Provider(SpriteSet sprites) {
            // Constructor reference supplied as the factory; nothing else can construct one.
            super(sprites, ExplosionParticle::new);
        }
    }
}
