/*
 * After a 30-tick charge, two entities are spawned: an angel placed one block clear of the
 * caster's head and a healing circle at its feet. The circle gets the caster, a 200-tick lifetime
 * and the spell power read at that moment, so later power changes do not reach it.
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

import net.fentarel.tunes_n_tomes.entity.celestial_chant.AngelEntity;
import net.fentarel.tunes_n_tomes.entity.celestial_chant.HealingCircleEntity;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Long cast: an angel above the caster and a healing circle at its feet.
public class CelestialChantSpell extends AbstractSpell {
    /**
     * 200 ticks is ten seconds: at 2 health a second that is 20 health at level 1, and 60 at level
     * 5 where power is 6, before scaling.
     */
    private static final int CIRCLE_DURATION = 200;
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "celestial_chant");
    private final DefaultConfig defaultConfig;

    public CelestialChantSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.RARE)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(5)
                .setCooldownSeconds(30.0)
                .build();

        // Spell power is the health the circle heals each second.
        this.baseSpellPower = 2;
        this.spellPowerPerLevel = 1;

        // Mana is 50 plus 10 a level: 90 at level 5.
        this.baseManaCost = 50;
        this.manaCostPerLevel = 10;

        // 30 ticks, a second and a half of charging before onCast runs.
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
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(TSoundRegistry.ANGEL_CAST.get());
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(TSoundRegistry.ANGELIC_HARP.get());
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        AngelEntity angel = new AngelEntity(world);
        // Position is the feet, so bounding-box height plus one puts the angel a block above the
        // head; for a 1.8-tall player that is 2.8 up.
        angel.moveTo(entity.position().add(0, entity.getBbHeight() + 1, 0));
        world.addFreshEntity(angel);

        // Spell power is read once here; the circle keeps that value for its whole life.
        HealingCircleEntity circle = new HealingCircleEntity(world, entity, CIRCLE_DURATION, getSpellPower(spellLevel, entity));
        circle.moveTo(entity.position());
        world.addFreshEntity(circle);

        // The base cast handling runs only after both entities are in the world.
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Shows the per-second healing, truncated to one decimal.
        return List.of(Component.translatable("ui.irons_spellbooks.healing", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
