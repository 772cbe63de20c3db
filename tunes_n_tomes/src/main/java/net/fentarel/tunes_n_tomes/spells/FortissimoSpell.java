/*
 * Runs a 40-tick charge in two steps. When charging begins, the server drops a charge entity at
 * the caster's feet, placed once and not moved here. When the cast completes, a release entity is
 * placed three blocks along the caster's facing. Every living entity within 2.5 blocks of the
 * release, except the caster and its allies, takes the spell power as damage.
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

import net.fentarel.tunes_n_tomes.entity.fortissimo.FortissimoChargeEntity;
import net.fentarel.tunes_n_tomes.entity.fortissimo.FortissimoReleaseEntity;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Long cast: a charge effect at the caster while it charges, then a release a few blocks in front
 * of it that damages every living entity around that point that is not the caster's ally.
 */
public class FortissimoSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "fortissimo");
    private final DefaultConfig defaultConfig;
    /**
     * How far along the caster's facing the release is placed.
     */
    private static final double DISTANCE = 3;
    /**
     * Radius of the damage sphere around the release.
     */
    private static final double RADIUS = 2.5;

    public FortissimoSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.RARE)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(5)
                .setCooldownSeconds(12.0)
                .build();

        // Spell power is the damage of the release.
        this.baseSpellPower = 8;
        // Damage is 8 plus 3 a level: 20 at level 5 before scaling.
        this.spellPowerPerLevel = 3;

        // Mana is 50 plus 5 a level: 70 at level 5.
        this.baseManaCost = 50;
        this.manaCostPerLevel = 5;

        this.castTime = 40;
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
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(TSoundRegistry.FORTISSIMO_CHARGE.get());
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(TSoundRegistry.FORTISSIMO.get());
    }

    @Override
    public void onServerPreCast(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // The base pre-cast runs first, then the charge entity is added.
        super.onServerPreCast(level, spellLevel, entity, playerMagicData);
        FortissimoChargeEntity charge = new FortissimoChargeEntity(level);
        charge.moveTo(entity.position());
        level.addFreshEntity(charge);
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // getForward follows the full view rotation, pitch included: looking level along +x gives
        // (3, 0, 0), looking straight down gives (0, -3, 0).
        Vec3 offset = entity.getForward().normalize().scale(DISTANCE);
        FortissimoReleaseEntity release = new FortissimoReleaseEntity(world);
        release.moveTo(entity.position().add(offset));
        world.addFreshEntity(release);

        float damage = getSpellPower(spellLevel, entity);
        // The box is the caster's box shifted by the same offset and grown by 2.5, a broad pass;
        // the filter then measures from the release itself. A target 2 blocks from it gives 4 ≤
        // 6.25 and is hit, one 3 blocks away gives 9 and is not.
        for (LivingEntity target : world.getEntitiesOfClass(LivingEntity.class, entity.getBoundingBox().move(offset).inflate(RADIUS),
                e -> e != entity && !e.isAlliedTo(entity) && e.distanceToSqr(release) <= RADIUS * RADIUS)) {
            // Each target takes the damage read once above.
            DamageSources.applyDamage(target, damage, getDamageSource(entity));
        }

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Shows the release damage, truncated to one decimal.
        return List.of(Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
