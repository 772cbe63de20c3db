/*
 * Aria beam visual: it loops the "beam" animation and is removed after 10 ticks, half a second.
 */
package net.fentarel.tunes_n_tomes.entity.aria_beam;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class AriaBeamEntity extends VisualEffectEntity {
    public AriaBeamEntity(EntityType<?> entityType, Level level) {
        // Lives until the next cast tick of the aria.
        super(entityType, level, 10, RawAnimation.begin().thenLoop("beam"));
    }

    /**
     * Resolves the registered entity type, so spawning code passes only the level.
     */
    public AriaBeamEntity(Level level) {
        this(TEntityRegistry.ARIA_BEAM.get(), level);
    }
}
