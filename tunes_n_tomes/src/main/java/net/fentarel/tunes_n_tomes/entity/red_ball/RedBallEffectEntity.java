/*
 * Red ball effect entity that plays its "effect" animation once; lifetime handling and behaviour
 * come from VisualEffectEntity, and this class only fixes the tick count and the animation name.
 */
package net.fentarel.tunes_n_tomes.entity.red_ball;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class RedBallEffectEntity extends VisualEffectEntity {
    public RedBallEffectEntity(EntityType<?> entityType, Level level) {
        // Lives two seconds.
        super(entityType, level, 40, RawAnimation.begin().thenPlay("effect"));
    }

    /**
     * Shortcut for spawning from code: fills in the registered RED_BALL_EFFECT type, so the caller
     * needs only the level.
     */
    public RedBallEffectEntity(Level level) {
        this(TEntityRegistry.RED_BALL_EFFECT.get(), level);
    }
}
