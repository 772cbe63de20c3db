// Stand-in for the game's ArmorMaterials: only what tunes_n_tomes calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorMaterials {
    public static final Holder<ArmorMaterial> LEATHER = Holder.direct(new ArmorMaterial());
}
