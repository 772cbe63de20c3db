/*
 * Provides a visual-only fortissimo release effect: it passes VisualEffectEntity 20 ticks and a
 * release clip that plays once.
 */
package net.fentarel.tunes_n_tomes.entity.fortissimo;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class FortissimoReleaseEntity extends VisualEffectEntity {
    public FortissimoReleaseEntity(EntityType<?> entityType, Level level) {
        // Lives one second.
        super(entityType, level, 20, RawAnimation.begin().thenPlay("release"));
    }

    public FortissimoReleaseEntity(Level level) {
        // Constructor for spawning code; it looks up the registered type.
        this(TEntityRegistry.FORTISSIMO_RELEASE.get(), level);
    }
}
