// Stand-in for the game's ArmorMaterial: only what tunes_n_tomes calls.
package net.minecraft.world.item;

public class ArmorMaterial {
}
