// Stand-in for the game's EquipmentSlot: only what tunes_n_tomes calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
