// Stand-in for the game's SoundSource: only what tunes_n_tomes calls.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, NEUTRAL, PLAYERS, HOSTILE, AMBIENT
}
