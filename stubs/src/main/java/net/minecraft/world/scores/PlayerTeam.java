// Stand-in for the game's PlayerTeam: only what tunes_n_tomes calls.
package net.minecraft.world.scores;

public record PlayerTeam(String getName) {
}
