/*
 * Status effect that, when applied on the server, spawns a RedBallEffectEntity at the target and
 * removes the sleepy effect, so being deafened wakes the target. Its tick hook only keeps the
 * effect active.
 */
package net.fentarel.tunes_n_tomes.effect;

import io.redspace.ironsspellbooks.effect.ISyncedMobEffect;
import io.redspace.ironsspellbooks.effect.MagicMobEffect;

import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DeafenedEffect extends MagicMobEffect implements ISyncedMobEffect {
    public DeafenedEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Returning true keeps the effect until its duration runs out; returning false would drop
        // it early.
        return true;
    }

    @Override
    public void onEffectAdded(LivingEntity livingEntity, int amplifier) {
        if(!livingEntity.level().isClientSide){
            RedBallEffectEntity effect = new RedBallEffectEntity(livingEntity.level());
            effect.moveTo(livingEntity.position());
            livingEntity.level().addFreshEntity(effect);
            // Sleepy is cleared only at the moment deafened is added, so a sleepy effect applied
            // afterwards stays in place.
            if(livingEntity.hasEffect(TEffectRegistry.SLEEPY)){
                livingEntity.removeEffect(TEffectRegistry.SLEEPY);
            }
        }

        super.onEffectAdded(livingEntity, amplifier);
    }
}
