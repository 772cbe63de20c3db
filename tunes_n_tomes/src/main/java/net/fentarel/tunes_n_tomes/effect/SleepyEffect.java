/*
 * Status effect that spawns a BlueBallEffectEntity at the target when applied and, while active,
 * spawns sleep particles at the target once per second through CylinderParticleManager. Both
 * happen only on the server. DeafenedEffect removes this effect when it is applied.
 */
package net.fentarel.tunes_n_tomes.effect;

import io.redspace.ironsspellbooks.effect.ISyncedMobEffect;
import io.redspace.ironsspellbooks.effect.MagicMobEffect;

import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallEffectEntity;
import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.fentarel.tunes_n_tomes.util.CylinderParticleManager;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SleepyEffect extends MagicMobEffect implements ISyncedMobEffect {
    public SleepyEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // The remaining duration counts down by one each tick, so this fires every 20th tick; for
        // example, with 100 ticks left it fires at 100, 80, 60, 40 and 20.
        return duration % 20 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        if(!livingEntity.level().isClientSide) {
            // The particles are placed at the entity's position, and its bounding-box height is
            // passed in, so the spawn area grows with the target's size.
            CylinderParticleManager.spawnParticlesAtBlockPos(
                    livingEntity.level(),
                    livingEntity.position(),
                    1,
                    TParticleRegistry.SLEEP_PARTICLE.get(),
                    CylinderParticleManager.ParticleDirection.UPWARD,
                    0.1,
                    0.0,
                    livingEntity.getBbHeight()
            );
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public void onEffectAdded(LivingEntity livingEntity, int amplifier) {
        // As with the other effects, the marker entity is spawned only on the server and reaches
        // clients through normal entity syncing.
        if(!livingEntity.level().isClientSide){
            BlueBallEffectEntity effect = new BlueBallEffectEntity(livingEntity.level());
            effect.moveTo(livingEntity.position());
            livingEntity.level().addFreshEntity(effect);
        }

        super.onEffectAdded(livingEntity, amplifier);
    }
}
