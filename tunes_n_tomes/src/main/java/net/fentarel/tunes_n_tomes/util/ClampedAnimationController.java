package net.fentarel.tunes_n_tomes.util;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;

/**
 * Plays the animation once up to loopEnd, then keeps replaying the section between loopStart and
 * loopEnd.
 */
public class ClampedAnimationController<T extends GeoAnimatable> extends AnimationController<T> {
    private final double loopStartTick;
    private final double loopEndTick;
    private boolean hasPlayedIntro = false;

    public ClampedAnimationController(T animatable, String name, int transitionTickTime,
                                      double loopStartSeconds, double loopEndSeconds,
                                      AnimationStateHandler<T> animationHandler) {
        super(animatable, name, transitionTickTime, animationHandler);
        // Converts seconds to ticks at 20 per second, so 1.5 s becomes 30 ticks.
        this.loopStartTick = loopStartSeconds * 20;  // Convert to ticks
        this.loopEndTick = loopEndSeconds * 20;
    }

    @Override
    protected double adjustTick(double tick) {
        // First, let the parent handle the basic scaling
        tick = super.adjustTick(tick);

        // Check if we should start looping
        if (tick >= loopEndTick) {
            // Once set, this flag is never cleared by this class, so the intro only plays once per
            // controller.
            hasPlayedIntro = true;
        }

        // If we're in loop mode, wrap back into the range between loopStart and loopEnd
        if (hasPlayedIntro && tick >= loopEndTick) {
            // loopEnd must be greater than loopStart. For example, start 20, end 60 and tick 70
            // give 20 + (50 % 40) = 30.
            double loopDuration = loopEndTick - loopStartTick;
            double loopPosition = (tick - loopStartTick) % loopDuration;
            return loopStartTick + loopPosition;
        }

        return tick;
    }
}
