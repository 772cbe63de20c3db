/*
 * Applies damage and knockback on completion of a 30-tick charge. It searches a sphere of radius 6
 * around the caster, leaving out the caster and its allies. Each target first takes the spell
 * power as damage, then is pushed horizontally away from the caster. A ring of vibration particles
 * of the same radius follows, spawned even when nothing was hit.
 */
package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.damage.DamageSources;

import java.util.List;
import java.util.Optional;

import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.fentarel.tunes_n_tomes.util.CylinderParticleManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Long cast: when it completes, every living entity around the caster that is not its ally is
 * damaged and pushed away.
 */
public class CrescendoSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "crescendo");
    private final DefaultConfig defaultConfig;
    /**
     * Shared by the search and the particle ring, so the ring shown matches the hit area.
     */
    private static final double RADIUS = 6;
    /**
     * Knockback strength for each target; the target's knockback resistance lowers it.
     */
    private static final double PUSH = 1.5;

    public CrescendoSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.UNCOMMON)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(5)
                .setCooldownSeconds(15.0)
                .build();

        // Spell power is the damage dealt to each entity.
        this.baseSpellPower = 6;
        // Damage is 6 plus 2 a level: 14 at level 5 before scaling.
        this.spellPowerPerLevel = 2;

        this.baseManaCost = 40;
        // Mana is 40 plus 5 a level: 60 at level 5.
        this.manaCostPerLevel = 5;

        this.castTime = 30;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(TSoundRegistry.CRESCENDO.get());
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Read once so every target of this cast takes the same amount.
        float damage = getSpellPower(spellLevel, entity);
        // The box is a broad pass; the filter keeps feet positions within 6 blocks, so the box's
        // corners drop out, and isAlliedTo removes the caster's teammates.
        for (LivingEntity target : world.getEntitiesOfClass(LivingEntity.class, entity.getBoundingBox().inflate(RADIUS),
                e -> e != entity && !e.isAlliedTo(entity) && e.distanceToSqr(entity) <= RADIUS * RADIUS)) {
            // Damage lands before the push. knockback normalizes the horizontal direction, so
            // targets 1 and 6 blocks away are pushed equally, and one straight above or below the
            // caster, with no horizontal offset, gets no horizontal push.
            DamageSources.applyDamage(target, damage, getDamageSource(entity));
            // Knockback pushes against the direction given, so caster minus target sends it outward.
            target.knockback(PUSH, entity.getX() - target.getX(), entity.getZ() - target.getZ());
        }
        CylinderParticleManager.spawnParticlesAtBlockPos(world, entity.position(), 40, TParticleRegistry.VIBRATION_PARTICLE.get(),
                CylinderParticleManager.ParticleDirection.UPWARD, 0.1, RADIUS, 1.0);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Shows the per-target damage, truncated to one decimal.
        return List.of(Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
