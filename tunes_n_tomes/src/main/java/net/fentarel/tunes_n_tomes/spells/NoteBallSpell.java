/*
 * Holds the shared cast logic for ball spells whose concrete ball and circle entities come from
 * factories supplied by subclasses; SlumberNoteSpell, for example, passes constructor references.
 * On cast, the ball is built from the level and caster, placed on the eye line, and aimed along
 * the look. It is then given the level's spell power as damage and added to the world, after which
 * a circle entity is added at the caster's feet. Rarity, school, cooldown and cost figures are
 * fixed here, so every subclass shares them.
 */
package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Instant spell shared by Slumber Note and Clamor Note: shoots a ball that damages the entity it hits
 * (the ball adds its effect) and leaves a circle at the caster's feet.
 */
public abstract class NoteBallSpell extends AbstractSpell {
    private final ResourceLocation spellId;
    private final DefaultConfig defaultConfig;
    /**
     * Called with the level and the caster on each cast. It must return a fresh projectile every
     * time, because the result is positioned and added to the world.
     */
    private final BiFunction<Level, LivingEntity, AbstractMagicProjectile> ballFactory;
    /**
     * Takes only the level; the circle is positioned after it is created.
     */
    private final Function<Level, Entity> circleFactory;

    protected NoteBallSpell(String name, BiFunction<Level, LivingEntity, AbstractMagicProjectile> ballFactory, Function<Level, Entity> circleFactory) {
        // The subclass's name becomes the path of the spell id under the tunes_n_tomes namespace,
        // for example tunes_n_tomes:slumber_note.
        this.spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", name);
        this.ballFactory = ballFactory;
        this.circleFactory = circleFactory;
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
        AbstractMagicProjectile ball = ballFactory.apply(world, entity);
        // Centred on the caster's eye line, flying along its look.
        ball.setPos(entity.getEyePosition().subtract(0, ball.getBbHeight() / 2, 0));
        ball.shoot(entity.getLookAngle());
        // Damage is set before the ball enters the world, so it already carries the value on its
        // first tick.
        ball.setDamage(getSpellPower(spellLevel, entity));
        world.addFreshEntity(ball);

        Entity circle = circleFactory.apply(world);
        circle.moveTo(entity.position());
        world.addFreshEntity(circle);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
