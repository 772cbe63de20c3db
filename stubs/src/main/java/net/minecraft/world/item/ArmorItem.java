// Stand-in for the game's ArmorItem: only what tunes_n_tomes calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

/**
 * Unlike the game's, grants no armor modifiers from its material.
 */
public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
