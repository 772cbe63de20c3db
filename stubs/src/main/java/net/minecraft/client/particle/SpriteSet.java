// Stand-in for the game's SpriteSet: only what tunes_n_tomes calls.
package net.minecraft.client.particle;

public interface SpriteSet {
}
