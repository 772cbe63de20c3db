package net.fentarel.tunes_n_tomes.registry;

import net.fentarel.tunes_n_tomes.util.armor_sets.ArmorSetDefinition;
import net.fentarel.tunes_n_tomes.util.armor_sets.ArmorSetTracker;
import net.minecraft.network.chat.Component;

/**
 * Central registry for all armor set definitions.
 */
@SuppressWarnings("removal")
public class TArmorSets {

    // Define the Bard armor set
    public static final ArmorSetDefinition BARD_SET = new ArmorSetDefinition(
            "bard", // Unique ID for this armor set
            TItemRegistry.BARD_HELMET,
            TItemRegistry.BARD_CHESTPLATE,
            TItemRegistry.BARD_LEGGINGS,
            TItemRegistry.BARD_BOOTS,
            Component.translatable("armor_set.tunes_n_tomes.bard_set") // Display name
    );

    /**
     * Its ID must differ from every other definition's. Like BARD_SET, it takes the four registry
     * holders rather than items, so nothing is resolved while this class loads.
     */
    public static final ArmorSetDefinition MELODIC_MASTERY_SET = new ArmorSetDefinition(
            "melodic_mastery", // Unique ID for this armor set
            TItemRegistry.MELODIC_MASTERY_HELMET,
            TItemRegistry.MELODIC_MASTERY_CHESTPLATE,
            TItemRegistry.MELODIC_MASTERY_LEGGINGS,
            TItemRegistry.MELODIC_MASTERY_BOOTS,
            Component.translatable("armor_set.tunes_n_tomes.melodic_mastery_set") // Display name
    );

    /**
     * Register armor sets with the tracker.
     */
    public static void register() {
        ArmorSetTracker.register(BARD_SET);
        ArmorSetTracker.register(MELODIC_MASTERY_SET);

    }
}
