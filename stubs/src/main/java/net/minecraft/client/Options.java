// Stand-in for the game's Options: only what tunes_n_tomes calls.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
