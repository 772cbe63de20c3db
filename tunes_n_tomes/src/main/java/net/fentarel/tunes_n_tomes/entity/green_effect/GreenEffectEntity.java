/*
 * Provides a visual-only green effect: VisualEffectEntity gets a lifetime of 20 ticks, one second,
 * and a clip that plays once rather than looping.
 */
package net.fentarel.tunes_n_tomes.entity.green_effect;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class GreenEffectEntity extends VisualEffectEntity {
    public GreenEffectEntity(EntityType<?> entityType, Level level) {
        super(entityType, level, 20, RawAnimation.begin().thenPlay("green_effect"));
    }

    public GreenEffectEntity(Level level) {
        // Constructor for spawning code, which fills in the registered type.
        this(TEntityRegistry.GREEN_EFFECT.get(), level);
    }
}
