/*
 * Defines a client particle living 40 ticks with gravity of -0.02, a negative value that lifts it.
 * Provider passes the private constructor to SpriteParticle's shared factory.
 */
package net.fentarel.tunes_n_tomes.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

public class SleepingParticle extends SpriteParticle {
    private SleepingParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites) {
        // Drifts up for two seconds.
        super(level, x, y, z, dx, dy, dz, sprites, 40, -0.02f);
    }

    public static class Provider extends SpriteParticle.Provider {
        public Provider(SpriteSet sprites) {
            // Constructor reference used as the factory; the constructor is private.
            super(sprites, SleepingParticle::new);
        }
    }
}
