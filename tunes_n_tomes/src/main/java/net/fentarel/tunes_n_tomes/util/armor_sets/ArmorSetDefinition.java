/*
 * Describes an armor set by its id, its four piece suppliers and a display name, and checks
 * whether a player wears the whole set.
 */
package net.fentarel.tunes_n_tomes.util.armor_sets;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * An armor set: its id, its four pieces (holders, read when checked) and display name.
 */
public record ArmorSetDefinition(String id, Supplier<? extends Item> helmet, Supplier<? extends Item> chestplate,
                                 Supplier<? extends Item> leggings, Supplier<? extends Item> boots, Component displayName) {

    /**
     * The suppliers are read on each call, so items may be registered after the record is built.
     * The && chain stops at the first slot that does not match.
     */
    public boolean isFullSetEquipped(Player player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(helmet.get())
                && player.getItemBySlot(EquipmentSlot.CHEST).is(chestplate.get())
                && player.getItemBySlot(EquipmentSlot.LEGS).is(leggings.get())
                && player.getItemBySlot(EquipmentSlot.FEET).is(boots.get());
    }
}
