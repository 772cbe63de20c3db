// Stand-in for the animation library's AnimationController: only what tunes_n_tomes calls.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final int transitionTicks;
    protected final AnimationStateHandler<T> stateHandler;
    protected double animationSpeed = 1;
    protected RawAnimation currentAnimation;
    protected double startTick = -1;
    // Tick into the current animation, after adjustTick.
    public double animationTick;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    // A different animation starts again from its first tick.
    public void setAnimation(RawAnimation animation) {
        if (!animation.equals(currentAnimation)) startTick = -1;
        currentAnimation = animation;
    }

    public double getAnimationSpeed() {
        return animationSpeed;
    }

    protected double adjustTick(double tick) {
        return tick * getAnimationSpeed();
    }

    // One animation pass at the animatable's age in ticks: asks the handler, then moves the animation on.
    public PlayState process(double seekTick) {
        PlayState state = stateHandler.handle(new AnimationState<>(this));
        if (state == PlayState.STOP || currentAnimation == null) {
            currentAnimation = null;
            return PlayState.STOP;
        }
        if (startTick < 0) startTick = seekTick;
        animationTick = adjustTick(seekTick - startTick);
        return state;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
