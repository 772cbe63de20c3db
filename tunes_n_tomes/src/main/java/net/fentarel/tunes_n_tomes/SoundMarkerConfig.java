/*
 * Declares the sound marker settings as a NeoForge config spec, defining each value on one shared
 * builder and building SPEC from it last.
 */
package net.fentarel.tunes_n_tomes;

import net.neoforged.neoforge.common.ModConfigSpec;

public class SoundMarkerConfig {

    /**
     * Static fields initialize top to bottom, so every define call below runs on this builder
     * before SPEC is built.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * defineInRange sets the default and the allowed bounds in one call, here default 4 within 1
     * to 16.
     */
    public static final ModConfigSpec.IntValue MAX_SOUND_MARKERS = BUILDER
            .comment("Maximum number of active sound markers a player can have at once")
            .defineInRange("maxSoundMarkers", 4, 1, 16);

    public static final ModConfigSpec.IntValue MARKER_DURATION_SECONDS = BUILDER
            .comment("How long sound markers last in seconds before expiring")
            .defineInRange("markerDurationSeconds", 60, 10, 600);

    public static final ModConfigSpec.BooleanValue MARKER_WITH_SHIFT = BUILDER
            .comment("If true the marker will be set when casting a sound spell while shifting, if false it will be set when casting without shifting")
            .define("markerWhenShift", false);

    public static final ModConfigSpec.IntValue RESONANCE_TICKS_PER_5_BLOCKS = BUILDER
            .comment("How many ticks of delay per 5 blocks of distance before a marker resonates. 20 ticks = 1 second. Set to 0 for instant resonance regardless of distance.")
            .defineInRange("resonanceTicksPer5Blocks", 10, 0, 200);

    /**
     * Keep this after every define call so the built spec includes them all.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

}
