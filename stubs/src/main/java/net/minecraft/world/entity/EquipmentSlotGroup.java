// Stand-in for the game's EquipmentSlotGroup: only what tunes_n_tomes calls.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup { MAINHAND }
