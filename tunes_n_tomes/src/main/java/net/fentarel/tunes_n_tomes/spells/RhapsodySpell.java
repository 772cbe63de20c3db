/*
 * Defines an instant spell that spawns one bird entity per spell level around the caster, each
 * built with the caster and a lifetime in ticks. The birds are spread evenly on a circle of radius
 * 1.5 blocks, half a block above the top of the caster's bounding box. The lifetime is the spell
 * power in seconds converted to ticks, and the tooltip reads that same value. Separate sounds are
 * supplied for the start and the finish of the cast.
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

import net.fentarel.tunes_n_tomes.entity.rhapsody.BlueBirdEntity;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// One blue bird per spell level; the birds cheer the caster.
public class RhapsodySpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "rhapsody");
    private final DefaultConfig defaultConfig;

    public RhapsodySpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.UNCOMMON)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(3)
                .setCooldownSeconds(40.0)
                .build();

        // Spell power is how many seconds the birds stay.
        this.baseSpellPower = 15;
        this.spellPowerPerLevel = 5;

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
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(TSoundRegistry.BIRDS_CAST.get());
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(TSoundRegistry.BIRDS_SPAWN.get());
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        int lifetime = getLifetime(spellLevel, entity);
        // The loop runs once per level, and the default config caps the level at 3. A level of 0
        // would spawn no bird.
        for (int i = 0; i < spellLevel; i++) {
            // The angles are equal slices of a full turn. At level 3 the birds sit at 0, 120 and
            // 240 degrees; at level 1 the single bird sits at angle 0, 1.5 blocks along +x.
            double angle = Math.PI * 2 * i / spellLevel;
            BlueBirdEntity bird = new BlueBirdEntity(world, entity, lifetime);
            // The height is the caster's box height plus 0.5, so a caster 1.8 tall gets birds 2.3
            // above its feet.
            bird.moveTo(entity.position().add(Math.cos(angle) * 1.5, entity.getBbHeight() + 0.5, Math.sin(angle) * 1.5));
            world.addFreshEntity(bird);
        }

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    private int getLifetime(int spellLevel, LivingEntity caster) {
        return (int) (getSpellPower(spellLevel, caster) * 20);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(Component.translatable("ui.irons_spellbooks.effect_length", Utils.timeFromTicks(getLifetime(spellLevel, caster), 1)));
    }
}
