/*
 * Keeps armor set definitions in a static map keyed by id. Registering the same id again replaces
 * the earlier set.
 */
package net.fentarel.tunes_n_tomes.util.armor_sets;

import java.util.HashMap;
import java.util.Map;

/**
 * The registered armor sets, by id.
 */
public class ArmorSetTracker {
    private static final Map<String, ArmorSetDefinition> SETS = new HashMap<>();

    public static void register(ArmorSetDefinition set) {
        SETS.put(set.id(), set);
    }
}
