/*
 * Runs a 60-tick charge. As it starts, four string entities are placed two blocks from the caster,
 * one on each side. When it completes, a ray reaching as far as the spell power finds the aim
 * point. A harp explosion entity is spawned there with the caster and that power. One power value
 * drives both reach and damage, so a higher level aims farther as well as hitting harder.
 */
package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.RaycastBuilder;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.List;
import java.util.Optional;

import net.fentarel.tunes_n_tomes.entity.HarpExplosionEntity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings1Entity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings2Entity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings3Entity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings4Entity;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Long cast: four harp strings stand around the caster while it charges; on completion a harp
 * explosion is set where the caster looks, and the explosion does the damage.
 */
public class GrandFinaleSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "grand_finale");
    private final DefaultConfig defaultConfig;
    /**
     * Horizontal distance of each string from the caster's feet.
     */
    private static final double STRING_DISTANCE = 2;

    public GrandFinaleSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.LEGENDARY)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(3)
                .setCooldownSeconds(120.0)
                .build();

        // Spell power is both the explosion's damage and the reach of the aim in blocks.
        this.baseSpellPower = 20;
        // 20 plus 10 a level: 40 at level 3, both as damage and as reach in blocks, before
        // scaling.
        this.spellPowerPerLevel = 10;

        this.baseManaCost = 80;
        // Mana is 80 plus 40 a level: 160 at level 3.
        this.manaCostPerLevel = 40;

        // 60 ticks is three seconds of charging.
        this.castTime = 60;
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
        return Optional.of(TSoundRegistry.HARP_SYMPHONY.get());
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(TSoundRegistry.HARP_EXPLOSION_CAST.get());
    }

    @Override
    public void onServerPreCast(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // The base pre-cast runs first; the strings are then placed once at the starting spot.
        super.onServerPreCast(level, spellLevel, entity, playerMagicData);
        Entity[] strings = {new UltStrings1Entity(level), new UltStrings2Entity(level), new UltStrings3Entity(level), new UltStrings4Entity(level)};
        // Angles of 0, 90, 180 and 270 degrees give offsets of about (2, 0, 0), (0, 0, 2), (-2, 0,
        // 0) and (0, 0, -2).
        for (int i = 0; i < strings.length; i++) {
            // A quarter turn apart around the caster.
            strings[i].moveTo(entity.position().add(Math.cos(Math.PI / 2 * i) * STRING_DISTANCE, 0, Math.sin(Math.PI / 2 * i) * STRING_DISTANCE));
            level.addFreshEntity(strings[i]);
        }
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Read once so the ray and the explosion use the same value.
        float power = getSpellPower(spellLevel, entity);
        // Blocks stop the ray; entity boxes are grown by 0.25 so small targets are easier to
        // catch.
        HitResult hit = RaycastBuilder.begin(world, entity)
                .range(power)
                .checkForBlocks(true)
                .bbInflation(0.25f)
                .build();
        // The explosion receives the caster and the power; the damage is dealt by that entity, not
        // in this method.
        HarpExplosionEntity explosion = new HarpExplosionEntity(world, entity, power);
        // On an entity the explosion is set at its feet, so the entity is inside the blast's box.
        explosion.moveTo(hit.getType() == HitResult.Type.ENTITY ? ((EntityHitResult) hit).getEntity().position() : hit.getLocation());
        world.addFreshEntity(explosion);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Shows the explosion damage, truncated to one decimal.
        return List.of(Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
