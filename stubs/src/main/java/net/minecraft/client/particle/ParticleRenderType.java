// Stand-in for the game's ParticleRenderType: only what tunes_n_tomes calls.
package net.minecraft.client.particle;

public enum ParticleRenderType {
    PARTICLE_SHEET_OPAQUE, PARTICLE_SHEET_TRANSLUCENT
}
