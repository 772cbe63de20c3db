// Stand-in for the animation library's PlayState: only what tunes_n_tomes calls.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE, STOP
}
