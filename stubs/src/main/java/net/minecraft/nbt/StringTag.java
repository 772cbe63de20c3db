// Stand-in for the game's StringTag: only what tunes_n_tomes calls.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) {
        return new StringTag(value);
    }
}
