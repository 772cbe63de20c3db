/*
 * Defines an instant spell that builds one arrow entity with the caster and places it so its
 * centre sits on the caster's eye line. It then aims the arrow along the look vector, stores the
 * level's spell power as its damage, and adds it to the world. Flight and hits are not handled
 * here; this class only sets the arrow up and supplies the cast sound and the damage tooltip line.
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

import net.fentarel.tunes_n_tomes.entity.red_arrow.RedArrowEntity;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Instant spell: fires a red arrow that pierces every entity on its path.
 */
public class PiercingSoloSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "piercing_solo");
    private final DefaultConfig defaultConfig;

    public PiercingSoloSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.RARE)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(5)
                .setCooldownSeconds(12.0)
                .build();

        // Spell power is the damage dealt to each entity pierced.
        this.baseSpellPower = 8;
        this.spellPowerPerLevel = 2;

        this.baseManaCost = 40;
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
        return Optional.of(TSoundRegistry.PIERCING_SOLO.get());
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        RedArrowEntity arrow = new RedArrowEntity(world, entity);
        // Lowering the arrow by half its box height centres it on the eye line instead of resting
        // its base there. With a 0.5 tall box and eyes at y 1.62, it starts at y 1.37.
        arrow.setPos(entity.getEyePosition().subtract(0, arrow.getBbHeight() / 2, 0));
        arrow.shoot(entity.getLookAngle());
        // The damage is read once at cast time, so later changes to the caster's spell power do
        // not alter an arrow already in flight.
        arrow.setDamage(getSpellPower(spellLevel, entity));
        world.addFreshEntity(arrow);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // The tooltip shows the same per-level power the arrow receives, cut to one decimal place.
        return List.of(Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
