/*
 * Blue ball hit visual: it plays "hit" once and is removed by the base class after 20 ticks.
 */
package net.fentarel.tunes_n_tomes.entity.blue_ball;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class BlueBallHitEntity extends VisualEffectEntity {
    public BlueBallHitEntity(EntityType<?> entityType, Level level) {
        // Lives one second.
        super(entityType, level, 20, RawAnimation.begin().thenPlay("hit"));
    }

    /**
     * Resolves the registered entity type, so callers need only pass the level.
     */
    public BlueBallHitEntity(Level level) {
        this(TEntityRegistry.BLUE_BALL_HIT.get(), level);
    }
}
