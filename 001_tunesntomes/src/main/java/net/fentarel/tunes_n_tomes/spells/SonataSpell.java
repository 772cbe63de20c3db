package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.damage.DamageSources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.fentarel.tunes_n_tomes.util.CylinderParticleManager;
import net.fentarel.tunes_n_tomes.util.music.SpellMusicState;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Continuous cast: a bard song plays for the cast, and each cast tick damages every living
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
    // The song of each caster's cast in progress, by caster.
    static final Map<UUID, SpellMusicState> MUSIC = new HashMap<>();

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
    public void onServerPreCast(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        super.onServerPreCast(level, spellLevel, entity, playerMagicData);
        startSong(level, entity, getEffectiveCastTime(spellLevel, entity));
    }

    @Override
    public void onServerCastTick(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        MUSIC.get(entity.getUUID()).tickTimer();
    }

    @Override
    public void onServerCastComplete(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData, boolean cancelled) {
        super.onServerCastComplete(level, spellLevel, entity, playerMagicData, cancelled);
        endSong(level, entity, cancelled);
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        float damage = getSpellPower(spellLevel, entity);
        for (LivingEntity target : world.getEntitiesOfClass(LivingEntity.class, entity.getBoundingBox().inflate(RADIUS),
                e -> e != entity && !e.isAlliedTo(entity) && e.distanceToSqr(entity) <= RADIUS * RADIUS)) {
            DamageSources.applyDamage(target, damage, getDamageSource(entity));
        }
        noteParticles(world, entity);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    // One of the ten bard songs, picked when the caster's cast starts and kept for that cast.
    static void startSong(Level level, LivingEntity caster, int castTime) {
        SpellMusicState state = new SpellMusicState();
        state.setTrackedEntity(caster);
        state.setPlayingSound(SONGS.get(Utils.random.nextInt(SONGS.size())).get());
        state.setMusicTimer(castTime);
        state.setMusicPlaying(true);
        MUSIC.put(caster.getUUID(), state);
        level.playSound(null, caster.getX(), caster.getY(), caster.getZ(), state.getPlayingSound(), SoundSource.PLAYERS, 2f, 1f);
    }

    // The cast is over: its state goes, and a cancelled cast stops its song for the players.
    static void endSong(Level level, LivingEntity caster, boolean cancelled) {
        SpellMusicState state = MUSIC.remove(caster.getUUID());
        if (state == null || !cancelled || !(level instanceof ServerLevel serverLevel)) return;
        ClientboundStopSoundPacket stop = new ClientboundStopSoundPacket(state.getPlayingSound().getLocation(), SoundSource.PLAYERS);
        for (Player player : serverLevel.players()) {
            if (player instanceof ServerPlayer serverPlayer) serverPlayer.connection.send(stop);
        }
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
