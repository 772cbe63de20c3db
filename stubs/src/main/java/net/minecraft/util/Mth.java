// Stand-in for the game's Mth: only what tunes_n_tomes calls.
package net.minecraft.util;

public class Mth {
    public static final float TWO_PI = (float) (Math.PI * 2);

    public static float cos(float value) { return (float) Math.cos(value); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
}
