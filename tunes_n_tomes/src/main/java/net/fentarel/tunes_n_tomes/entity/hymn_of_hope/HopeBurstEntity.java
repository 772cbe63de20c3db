/*
 * Provides a visual-only hope burst: VisualEffectEntity gets 30 ticks, a second and a half, and
 * the burst clip, which plays once.
 */
package net.fentarel.tunes_n_tomes.entity.hymn_of_hope;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class HopeBurstEntity extends VisualEffectEntity {
    public HopeBurstEntity(EntityType<?> entityType, Level level) {
        super(entityType, level, 30, RawAnimation.begin().thenPlay("hope_burst"));
    }

    public HopeBurstEntity(Level level) {
        // Constructor for spawning code; it fills in the registered entity type.
        this(TEntityRegistry.HOPE_BURST.get(), level);
    }
}
