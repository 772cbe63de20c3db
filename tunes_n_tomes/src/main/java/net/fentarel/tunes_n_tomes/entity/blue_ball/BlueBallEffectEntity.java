/*
 * Blue ball effect visual: it plays "effect" once and is removed by the base class after 40 ticks.
 */
package net.fentarel.tunes_n_tomes.entity.blue_ball;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class BlueBallEffectEntity extends VisualEffectEntity {
    public BlueBallEffectEntity(EntityType<?> entityType, Level level) {
        // Lives two seconds.
        super(entityType, level, 40, RawAnimation.begin().thenPlay("effect"));
    }

    /**
     * Resolves the registered entity type, so callers need only pass the level.
     */
    public BlueBallEffectEntity(Level level) {
        this(TEntityRegistry.BLUE_BALL_EFFECT.get(), level);
    }
}
