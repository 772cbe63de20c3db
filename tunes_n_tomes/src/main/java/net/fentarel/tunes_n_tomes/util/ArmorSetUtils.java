package net.fentarel.tunes_n_tomes.util;

import net.fentarel.tunes_n_tomes.registry.TArmorSets;
import net.minecraft.world.entity.player.Player;

public class ArmorSetUtils {

    /**
     * Checks if a player has a complete armor set for sound spell resonance.
     */
    public static boolean hasCompleteSoundSet(Player player) {
        // Either full set is enough. Pieces from different sets do not count.
        return TArmorSets.BARD_SET.isFullSetEquipped(player) ||
                TArmorSets.MELODIC_MASTERY_SET.isFullSetEquipped(player);
    }
}
