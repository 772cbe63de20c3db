/*
 * Defines an instant area spell that spawns a burst entity at the caster's feet. It then gives
 * timed effects to each living entity inside a sphere around the caster that is the caster itself
 * or its ally. The duration is spell power converted from seconds to ticks, and the same
 * conversion feeds the tooltip, so the two stay in step. The hardened strength rises with the
 * level, and a third effect is added only when the level equals getMaxLevel().
 */
package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.List;
import java.util.Optional;

import net.fentarel.tunes_n_tomes.entity.hymn_of_hope.HopeBurstEntity;
import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// The caster and its allies in the radius get valor and hardened, at max level last stand too.
public class HymnOfHopeSpell extends AbstractSpell {
    /**
     * Radius in blocks of the target sphere. It is also half the side of the search box around the
     * caster.
     */
    private static final double RADIUS = 8;
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "hymn_of_hope");
    private final DefaultConfig defaultConfig;

    public HymnOfHopeSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.RARE)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(5)
                .setCooldownSeconds(45.0)
                .build();

        // Spell power is how many seconds the effects last.
        this.baseSpellPower = 10;
        this.spellPowerPerLevel = 2;

        this.baseManaCost = 60;
        this.manaCostPerLevel = 10;

        this.castTime = 0;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(TSoundRegistry.HOPE_BURST.get());
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        HopeBurstEntity burst = new HopeBurstEntity(world);
        burst.moveTo(entity.position());
        world.addFreshEntity(burst);

        // Computed once before the loop so that every target gets the same length.
        int duration = getDuration(spellLevel, entity);
        // The box inflated by 8 is a cube, so the squared-distance test (8 * 8 = 64) trims it to a
        // sphere. A mob 7 blocks along x and 7 along z is inside the box, but its squared distance
        // of 98 puts it out.
        for (LivingEntity target : world.getEntitiesOfClass(LivingEntity.class, entity.getBoundingBox().inflate(RADIUS),
                e -> (e == entity || entity.isAlliedTo(e)) && e.distanceToSqr(entity) <= RADIUS * RADIUS)) {
            target.addEffect(new MobEffectInstance(TEffectRegistry.VALOR, duration));
            // Each spell level raises the absorption cap hardened grants by one.
            target.addEffect(new MobEffectInstance(TEffectRegistry.HARDENED, duration, spellLevel - 1));
            if (spellLevel == getMaxLevel()) {
                target.addEffect(new MobEffectInstance(TEffectRegistry.LAST_STAND, duration));
            }
        }

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    private int getDuration(int spellLevel, LivingEntity caster) {
        // Converts seconds to ticks at 20 per second: a spell power of 12 gives 240 ticks. The
        // cast to int drops any fraction of a tick.
        return (int) (getSpellPower(spellLevel, caster) * 20);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(Component.translatable("ui.irons_spellbooks.effect_length", Utils.timeFromTicks(getDuration(spellLevel, caster), 1)));
    }
}
