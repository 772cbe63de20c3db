/*
 * Declares the server config values for sound markers, marker resonance delay and an optional
 * postgame armor set, each with a default and, for integers, an allowed range, then builds them
 * all into one spec. The shared builder collects definitions in the order they run, so every value
 * has to be defined before SPEC is built.
 */
package net.fentarel.tunes_n_tomes;

import net.neoforged.neoforge.common.ModConfigSpec;

public class TunesNTomesConfig {
    /**
     * Shared builder: each comment and define call below adds one entry to it, and it is consumed
     * once by build().
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Default 4, clamped to 1..16; ClientSoundMarkerData uses the same 4 as its starting maximum.
     */
    public static final ModConfigSpec.IntValue MAX_SOUND_MARKERS =
            BUILDER.comment("Maximum number of active sound markers a player can have at once")
                    .defineInRange("maxSoundMarkers", 4, 1, 16);

    public static final ModConfigSpec.IntValue MARKER_DURATION_SECONDS =
            BUILDER.comment("How long sound markers last in seconds before expiring")
                    .defineInRange("markerDurationSeconds", 60, 10, 600);
    public static final ModConfigSpec.BooleanValue MARKER_WITH_SHIFT =
            BUILDER.comment("If true the marker will be set when casting a sound spell while shifting, if false it will be set when casting without shifting")
                    .define("markerWhenShift", false);

    /**
     * Range 0..200 ticks, default 10 (half a second per 5 blocks); 0 turns the distance delay off,
     * as the description says.
     */
    public static final ModConfigSpec.IntValue RESONANCE_TICKS_PER_5_BLOCKS =
            BUILDER.comment("How many ticks of delay per 5 blocks of distance before a marker resonates. " +
                            "20 ticks = 1 second. Set to 0 for instant resonance regardless of distance.")
                    .defineInRange("resonanceTicksPer5Blocks", 10, 0, 200);

    public static final ModConfigSpec.BooleanValue ENABLE_POSTGAME_ARMORSETS =
            BUILDER.comment("Enable postgame armor set for compatibility with other mods which add postgame ISS content")
                    .define("postgameArmor", false);

    /**
     * Built after all five definitions, so it holds every one of them; a value defined below this
     * line would not be part of the spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
