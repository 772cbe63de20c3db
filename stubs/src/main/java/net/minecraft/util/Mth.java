// Stand-in for the game's Mth: only what tunes_n_tomes calls.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI;
    public static final float TWO_PI = (float) (Math.PI * 2);

    public static float cos(float value) { return (float) Math.cos(value); }
    public static float sin(float value) { return (float) Math.sin(value); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
    public static int clamp(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }
}
