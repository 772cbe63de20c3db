// Stand-in for the game's Screen: only what tunes_n_tomes calls.
package net.minecraft.client.gui.screens;

public class Screen {
}
