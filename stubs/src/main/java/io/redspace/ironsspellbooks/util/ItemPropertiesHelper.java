// Stand-in for the spell library's ItemPropertiesHelper: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.util;

import net.minecraft.world.item.Item;

public class ItemPropertiesHelper {
    public static Item.Properties equipment() {
        return new Item.Properties();
    }
}
