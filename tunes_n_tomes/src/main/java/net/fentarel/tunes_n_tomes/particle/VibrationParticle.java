/*
 * Client particle for a short vibration pulse; SpriteParticle does the work, this class only fixes
 * the last two constructor arguments (10, then 0), and Provider hands the constructor to
 * SpriteParticle.Provider.
 */
package net.fentarel.tunes_n_tomes.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

public class VibrationParticle extends SpriteParticle {
    /**
     * Private, so the particle is made only through Provider, which receives this constructor as a
     * method reference.
     */
    private VibrationParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites) {
        // A short pulse of half a second.
        super(level, x, y, z, dx, dy, dz, sprites, 10, 0);
    }

    public static class Provider extends SpriteParticle.Provider {
        public Provider(SpriteSet sprites) {
            super(sprites, VibrationParticle::new);
        }
    }
}
