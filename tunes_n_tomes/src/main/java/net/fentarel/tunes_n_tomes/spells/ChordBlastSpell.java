/*
 * Casts with no charge: three note projectiles leave from eye height, the middle one along the
 * look and the other two turned 15 degrees left and right about the vertical axis. Every note
 * carries the full spell power as its damage rather than a share of it.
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

import net.fentarel.tunes_n_tomes.entity.chord_blast.BlackNoteEntity;
import net.fentarel.tunes_n_tomes.entity.chord_blast.DefaultNoteEntity;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Instant spell: a chord of three notes fired in a narrow fan.
 */
public class ChordBlastSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "chord_blast");
    private final DefaultConfig defaultConfig;

    public ChordBlastSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.UNCOMMON)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(5)
                .setCooldownSeconds(10.0)
                .build();

        // Spell power is the damage dealt by each note.
        this.baseSpellPower = 4;
        this.spellPowerPerLevel = 1;

        // Mana is 30 plus 5 a level: 50 at level 5.
        this.baseManaCost = 30;
        this.manaCostPerLevel = 5;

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
        return Optional.of(TSoundRegistry.HARP_WAVE.get());
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // A default note along the look and a black note on each side, 15 degrees apart.
        for (int i = -1; i <= 1; i++) {
            // i runs -1, 0, 1, and only i == 0 makes the plain note; the shared variable type
            // requires BlackNoteEntity to extend DefaultNoteEntity.
            DefaultNoteEntity note = i == 0 ? new DefaultNoteEntity(world, entity) : new BlackNoteEntity(world, entity);
            // Lowering by half the note's height centers its box on the eye line.
            note.setPos(entity.getEyePosition().subtract(0, note.getBbHeight() / 2, 0));
            // yRot turns the look vector about the vertical axis and keeps its pitch: i = -1 gives
            // -15 degrees, i = 1 gives +15, a 30-degree fan.
            note.shoot(entity.getLookAngle().yRot((float) Math.toRadians(i * 15)));
            // Not split between notes: 4 at level 1 and 8 at level 5 for each, before scaling.
            note.setDamage(getSpellPower(spellLevel, entity));
            world.addFreshEntity(note);
        }

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Shows the damage of one note, truncated to one decimal.
        return List.of(Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
