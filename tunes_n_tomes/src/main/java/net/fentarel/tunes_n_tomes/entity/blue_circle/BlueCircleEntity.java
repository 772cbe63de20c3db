/*
 * Blue circle visual: it plays "circle" once and is removed by the base class after 30 ticks.
 */
package net.fentarel.tunes_n_tomes.entity.blue_circle;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class BlueCircleEntity extends VisualEffectEntity {
    public BlueCircleEntity(EntityType<?> entityType, Level level) {
        // Lives a second and a half.
        super(entityType, level, 30, RawAnimation.begin().thenPlay("circle"));
    }

    /**
     * Resolves the registered entity type, so callers need only pass the level.
     */
    public BlueCircleEntity(Level level) {
        this(TEntityRegistry.BLUE_CIRCLE.get(), level);
    }
}
