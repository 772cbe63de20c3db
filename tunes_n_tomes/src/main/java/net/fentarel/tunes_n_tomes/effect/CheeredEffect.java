/*
 * Status effect that spawns a GreenEffectEntity at the affected entity's position when it is
 * applied, then hands the rest of the handling to the base MagicMobEffect.
 */
package net.fentarel.tunes_n_tomes.effect;

import io.redspace.ironsspellbooks.effect.MagicMobEffect;

import net.fentarel.tunes_n_tomes.entity.green_effect.GreenEffectEntity;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class CheeredEffect extends MagicMobEffect {
    public CheeredEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void onEffectAdded(LivingEntity livingEntity, int amplifier) {
        // Spawned only on the server; if the client also created one, there would be an extra
        // local copy that the server does not track.
        if(!livingEntity.level().isClientSide){
            GreenEffectEntity effect = new GreenEffectEntity(livingEntity.level());
            effect.moveTo(livingEntity.position());
            livingEntity.level().addFreshEntity(effect);
        }

        super.onEffectAdded(livingEntity, amplifier);
    }
}
