// Stand-in for the game's MutableComponent: only what tunes_n_tomes calls. Holds a key or literal text.
package net.minecraft.network.chat;

import java.util.Arrays;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean literal;
    private int color = -1;

    MutableComponent(String text, Object[] args, boolean literal) {
        this.text = text;
        this.args = args;
        this.literal = literal;
    }

    public MutableComponent withColor(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }

    public String getKey() {
        return literal ? null : text;
    }

    @Override
    public String getString() {
        // Gives the key with its arguments appended, such as key[3], not the translated text the
        // game gives.
        return literal || args.length == 0 ? text : text + Arrays.toString(args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
