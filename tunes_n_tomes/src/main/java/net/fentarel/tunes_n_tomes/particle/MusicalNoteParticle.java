/*
 * Defines a client particle with a 20-tick lifetime and zero gravity. Provider hands its private
 * constructor to SpriteParticle's factory, and the note projectiles' trail uses this particle's
 * registry entry.
 */
package net.fentarel.tunes_n_tomes.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

public class MusicalNoteParticle extends SpriteParticle {
    private MusicalNoteParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites) {
        // Hangs for a second.
        super(level, x, y, z, dx, dy, dz, sprites, 20, 0);
    }

    public static class Provider extends SpriteParticle.Provider {
        public Provider(SpriteSet sprites) {
            // Constructor reference supplied as the factory for this type.
            super(sprites, MusicalNoteParticle::new);
        }
    }
}
