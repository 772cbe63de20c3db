// Stand-in for the game's Font: only what tunes_n_tomes calls.
package net.minecraft.client.gui;

public class Font {
}
