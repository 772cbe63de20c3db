/*
 * Provides a visual-only effect for the fortissimo charge: it passes VisualEffectEntity a lifetime
 * of 40 ticks and a looping charge clip.
 */
package net.fentarel.tunes_n_tomes.entity.fortissimo;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class FortissimoChargeEntity extends VisualEffectEntity {
    public FortissimoChargeEntity(EntityType<?> entityType, Level level) {
        // Lives as long as the fortissimo cast charges.
        super(entityType, level, 40, RawAnimation.begin().thenLoop("charge"));
    }

    public FortissimoChargeEntity(Level level) {
        // Constructor for spawning code; it fills in the registered entity type.
        this(TEntityRegistry.FORTISSIMO_CHARGE.get(), level);
    }
}
