// Stand-in for the spell library's AnimationHolder: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.util;

public class AnimationHolder {
    private static final AnimationHolder NONE = new AnimationHolder();

    public static AnimationHolder none() { return NONE; }
}
