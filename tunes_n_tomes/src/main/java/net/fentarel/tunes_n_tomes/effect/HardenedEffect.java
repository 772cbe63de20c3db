/*
 * When applied, the hardened effect tops absorption up to the entity's cap and then spawns a hope
 * shield. spawnShield is shared with the last stand effect. It sizes the shield's life to the
 * remaining duration of whichever effect it is given, so it must be called once that effect is on
 * the entity.
 */
package net.fentarel.tunes_n_tomes.effect;

import io.redspace.ironsspellbooks.effect.MagicMobEffect;

import net.fentarel.tunes_n_tomes.entity.hymn_of_hope.HopeShieldEntity;
import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class HardenedEffect extends MagicMobEffect {
    public HardenedEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * Math.max keeps absorption that is already above the cap. With 6 absorption and a cap of 4 it
     * stays 6; with 1 it rises to 4.
     */
    @Override
    public void onEffectAdded(LivingEntity livingEntity, int amplifier) {
        // The modifier raises the absorption cap; this fills absorption up to it.
        livingEntity.setAbsorptionAmount(Math.max(livingEntity.getAbsorptionAmount(), (float) livingEntity.getAttributeValue(Attributes.MAX_ABSORPTION)));
        spawnShield(livingEntity, TEffectRegistry.HARDENED);
        super.onEffectAdded(livingEntity, amplifier);
    }

    // On the server, a hope shield follows the entity for as long as the effect lasts.
    static void spawnShield(LivingEntity livingEntity, Holder<MobEffect> effect) {
        // Only the server creates the shield; clients get it as a spawned entity.
        if (!livingEntity.level().isClientSide) {
            // getEffect must find the effect here, since its duration becomes the shield's
            // lifetime.
            HopeShieldEntity shield = new HopeShieldEntity(livingEntity.level(), livingEntity, livingEntity.getEffect(effect).getDuration());
            shield.moveTo(livingEntity.position());
            livingEntity.level().addFreshEntity(shield);
        }
    }
}
