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
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Continuous cast: a bard song starts with the cast, and each cast tick damages every living
 * entity around the caster that is not its ally.
 */
public class SonataSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "sonata");
    private final DefaultConfig defaultConfig;
    static final double RADIUS = 6;
    private static final List<DeferredHolder<SoundEvent, SoundEvent>> SONGS = List.of(TSoundRegistry.BARD_SONG_1,
            TSoundRegistry.BARD_SONG_2, TSoundRegistry.BARD_SONG_3, TSoundRegistry.BARD_SONG_4, TSoundRegistry.BARD_SONG_5,
            TSoundRegistry.BARD_SONG_6, TSoundRegistry.BARD_SONG_7, TSoundRegistry.BARD_SONG_8, TSoundRegistry.BARD_SONG_9,
            TSoundRegistry.BARD_SONG_10);

    public SonataSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.UNCOMMON)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(5)
                .setCooldownSeconds(15.0)
                .build();

        // Spell power is the damage of each cast tick.
        this.baseSpellPower = 2;
        this.spellPowerPerLevel = 1;

        this.baseManaCost = 10;
        this.manaCostPerLevel = 2;

        this.castTime = 100;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.CONTINUOUS;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return randomSong();
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        float damage = getSpellPower(spellLevel, entity);
        for (LivingEntity target : world.getEntitiesOfClass(LivingEntity.class, entity.getBoundingBox().inflate(RADIUS),
                e -> e != entity && !e.isAlliedTo(entity))) {
            DamageSources.applyDamage(target, damage, getDamageSource(entity));
        }
        noteParticles(world, entity);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    // One of the ten bard songs, picked anew for each cast.
    static Optional<SoundEvent> randomSong() {
        return Optional.of(SONGS.get(Utils.random.nextInt(SONGS.size())).get());
    }

    static void noteParticles(Level level, LivingEntity entity) {
        CylinderParticleManager.spawnParticlesAtBlockPos(level, entity.position(), 10, TParticleRegistry.MUSICAL_NOTE_PARTICLE.get(),
                CylinderParticleManager.ParticleDirection.UPWARD, 0.05, RADIUS, 2.0);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
