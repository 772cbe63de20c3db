/*
 * Red ball hit entity: a VisualEffectEntity given a 20-tick count and the "hit" animation, adding
 * no behaviour of its own.
 */
package net.fentarel.tunes_n_tomes.entity.red_ball;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class RedBallHitEntity extends VisualEffectEntity {
    public RedBallHitEntity(EntityType<?> entityType, Level level) {
        // Lives one second.
        super(entityType, level, 20, RawAnimation.begin().thenPlay("hit"));
    }

    /**
     * Shortcut for spawning from code: fills in the registered RED_BALL_HIT type, so the caller
     * needs only the level.
     */
    public RedBallHitEntity(Level level) {
        this(TEntityRegistry.RED_BALL_HIT.get(), level);
    }
}
