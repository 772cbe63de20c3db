// Stand-in for the game's TextureSheetParticle: only what tunes_n_tomes calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    // Nothing is drawn, so no sprite is kept.
    public void pickSprite(SpriteSet sprites) {
    }
}
