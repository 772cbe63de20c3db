/*
 * Angel visual for the celestial chant: it plays "angel" once and the server removes it after 60
 * ticks, three seconds.
 */
package net.fentarel.tunes_n_tomes.entity.celestial_chant;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class AngelEntity extends VisualEffectEntity {
    public AngelEntity(EntityType<?> entityType, Level level) {
        super(entityType, level, 60, RawAnimation.begin().thenPlay("angel"));
    }

    /**
     * Resolves the registered entity type, so callers need only pass the level.
     */
    public AngelEntity(Level level) {
        this(TEntityRegistry.ANGEL.get(), level);
    }
}
