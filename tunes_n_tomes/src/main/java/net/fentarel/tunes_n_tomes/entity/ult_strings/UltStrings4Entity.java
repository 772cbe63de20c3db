/*
 * Provides the fourth of four matching visual-only finale string effects: VisualEffectEntity gets
 * 60 ticks and the looping strings clip.
 */
package net.fentarel.tunes_n_tomes.entity.ult_strings;

import net.fentarel.tunes_n_tomes.entity.VisualEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animation.RawAnimation;

public class UltStrings4Entity extends VisualEffectEntity {
    public UltStrings4Entity(EntityType<?> entityType, Level level) {
        // Lives as long as the grand finale charges.
        super(entityType, level, 60, RawAnimation.begin().thenLoop("strings"));
    }

    public UltStrings4Entity(Level level) {
        // Constructor for spawning code; it fills in the fourth registered strings type.
        this(TEntityRegistry.ULT_STRINGS_4.get(), level);
    }
}
