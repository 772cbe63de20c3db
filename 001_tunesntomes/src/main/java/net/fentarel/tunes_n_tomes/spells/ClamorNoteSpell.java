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

import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallEntity;
import net.fentarel.tunes_n_tomes.entity.red_circle.RedCircleEntity;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Instant spell: shoots a red ball that damages the entity it hits and deafens it.
 */
public class ClamorNoteSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "clamor_note");
    private final DefaultConfig defaultConfig;

    public ClamorNoteSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.COMMON)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(5)
                .setCooldownSeconds(6.0)
                .build();

        // Spell power is the damage dealt by the ball.
        this.baseSpellPower = 5;
        this.spellPowerPerLevel = 1;

        this.baseManaCost = 20;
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
        return Optional.of(TSoundRegistry.BALL_THROW.get());
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        RedBallEntity ball = new RedBallEntity(world, entity);
        // Centred on the caster's eye line, flying along its look.
        ball.setPos(entity.getEyePosition().subtract(0, ball.getBbHeight() / 2, 0));
        ball.shoot(entity.getLookAngle());
        ball.setDamage(getSpellPower(spellLevel, entity));
        world.addFreshEntity(ball);

        RedCircleEntity circle = new RedCircleEntity(world);
        circle.moveTo(entity.position());
        world.addFreshEntity(circle);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
