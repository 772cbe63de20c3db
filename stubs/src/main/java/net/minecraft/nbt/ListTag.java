// Stand-in for the game's ListTag: only what tunes_n_tomes calls.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public String getString(int index) {
        return get(index) instanceof StringTag s ? s.value() : "";
    }
}
