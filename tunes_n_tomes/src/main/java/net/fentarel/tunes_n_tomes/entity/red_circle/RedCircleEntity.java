/*
 * Red circle effect entity: a VisualEffectEntity given a 30-tick count and the "circle" animation,
 * adding no behaviour of its own.
 */
package net.fentarel.tunes_n_tomes.entity.red_circle;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class RedCircleEntity extends VisualEffectEntity {
    public RedCircleEntity(EntityType<?> entityType, Level level) {
        // Lives a second and a half.
        super(entityType, level, 30, RawAnimation.begin().thenPlay("circle"));
    }

    /**
     * Shortcut for spawning from code: fills in the registered RED_CIRCLE type, so the caller
     * needs only the level.
     */
    public RedCircleEntity(Level level) {
        this(TEntityRegistry.RED_CIRCLE.get(), level);
    }
}
