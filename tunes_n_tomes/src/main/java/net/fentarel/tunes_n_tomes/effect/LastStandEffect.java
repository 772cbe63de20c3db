/*
 * Applying last stand spawns the same hope shield as hardened, timed to last stand's own duration,
 * and leaves absorption alone.
 */
package net.fentarel.tunes_n_tomes.effect;

import io.redspace.ironsspellbooks.effect.MagicMobEffect;

import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class LastStandEffect extends MagicMobEffect {
    public LastStandEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void onEffectAdded(LivingEntity livingEntity, int amplifier) {
        // Passing LAST_STAND makes the duration lookup read this effect, not hardened.
        HardenedEffect.spawnShield(livingEntity, TEffectRegistry.LAST_STAND);
        super.onEffectAdded(livingEntity, amplifier);
    }
}
