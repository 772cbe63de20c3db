// Stand-in for the spell library's StaffItem: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.item.weapons;

import net.minecraft.world.item.Item;

public class StaffItem extends Item {
    public StaffItem(Item.Properties properties) {
        super(properties);
    }
}
