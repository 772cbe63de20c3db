// Stand-in for the game's ParticleOptions: only what tunes_n_tomes calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
