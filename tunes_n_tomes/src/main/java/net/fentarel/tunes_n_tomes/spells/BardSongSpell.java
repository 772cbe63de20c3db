/*
 * Base for continuous spells: the constructor fixes five levels, mana cost and a 100-tick cast,
 * and a subclass passes a name, cooldown and base power. At cast start the server draws one of ten
 * songs, stores it with a countdown in a static map keyed by caster UUID, and plays it. Each cast
 * tick advances that countdown. At the end the entry is removed, and a cancelled cast's song is
 * stopped on every client in the level. The map is shared by all instances, so each caster has at
 * most one entry.
 */
package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.fentarel.tunes_n_tomes.util.CylinderParticleManager;
import net.fentarel.tunes_n_tomes.util.music.SpellMusicState;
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
 * Shared part of the sonata and the serenade: a continuous cast acting around the caster each cast
 * tick, while one bard song, picked when the cast starts, plays for it.
 */
public abstract class BardSongSpell extends AbstractSpell {
    /**
     * Reach in blocks of around() and of the note particle ring; package-visible so other spells
     * here can share it.
     */
    static final double RADIUS = 6;
    private static final List<DeferredHolder<SoundEvent, SoundEvent>> SONGS = List.of(TSoundRegistry.BARD_SONG_1,
            TSoundRegistry.BARD_SONG_2, TSoundRegistry.BARD_SONG_3, TSoundRegistry.BARD_SONG_4, TSoundRegistry.BARD_SONG_5,
            TSoundRegistry.BARD_SONG_6, TSoundRegistry.BARD_SONG_7, TSoundRegistry.BARD_SONG_8, TSoundRegistry.BARD_SONG_9,
            TSoundRegistry.BARD_SONG_10);
    // The song of each caster's cast in progress, by caster.
    private static final Map<UUID, SpellMusicState> MUSIC = new HashMap<>();
    private final ResourceLocation spellId;
    private final DefaultConfig defaultConfig;

    protected BardSongSpell(String name, double cooldownSeconds, int baseSpellPower) {
        this.spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", name);
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.UNCOMMON)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(5)
                .setCooldownSeconds(cooldownSeconds)
                .build();

        this.baseSpellPower = baseSpellPower;
        this.spellPowerPerLevel = 1;

        // Mana is 10 plus 2 a level: 18 at level 5.
        this.baseManaCost = 10;
        this.manaCostPerLevel = 2;

        // 100 ticks is five seconds at 20 ticks a second.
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

    // One of the ten bard songs, picked when the caster's cast starts and kept for that cast.
    @Override
    public void onServerPreCast(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        super.onServerPreCast(level, spellLevel, entity, playerMagicData);
        SpellMusicState state = new SpellMusicState();
        state.setTrackedEntity(entity);
        // nextInt(SONGS.size()) yields 0 to 9, so any of the ten songs can come up; get() needs
        // the sound registry already filled.
        state.setPlayingSound(SONGS.get(Utils.random.nextInt(SONGS.size())).get());
        // The countdown starts from the cast's effective length, 100 ticks unless
        // getEffectiveCastTime changes it.
        state.setMusicTimer(getEffectiveCastTime(spellLevel, entity));
        state.setMusicPlaying(true);
        // put replaces an entry the caster already had, so only its newest cast's song is tracked.
        MUSIC.put(entity.getUUID(), state);
        // A null player sends the sound to every listener nearby, the caster included; volume 2
        // roughly doubles how far it carries.
        level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), state.getPlayingSound(), SoundSource.PLAYERS, 2f, 1f);
    }

    @Override
    public void onServerCastTick(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // Relies on the entry onServerPreCast stored for this caster.
        MUSIC.get(entity.getUUID()).tickTimer();
    }

    // The cast is over: its state goes, and a cancelled cast stops its song for the players.
    @Override
    public void onServerCastComplete(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData, boolean cancelled) {
        super.onServerCastComplete(level, spellLevel, entity, playerMagicData, cancelled);
        SpellMusicState state = MUSIC.remove(entity.getUUID());
        // Nothing to stop when there was no entry, when the cast ran to its end and the song is
        // left to finish, or outside a server level.
        if (state == null || !cancelled || !(level instanceof ServerLevel serverLevel)) return;
        // Clients match by sound id and source, so every copy of this song playing under PLAYERS
        // stops, whoever cast it.
        ClientboundStopSoundPacket stop = new ClientboundStopSoundPacket(state.getPlayingSound().getLocation(), SoundSource.PLAYERS);
        for (Player player : serverLevel.players()) {
            if (player instanceof ServerPlayer serverPlayer) serverPlayer.connection.send(stop);
        }
    }

    // The living entities within the radius of the caster.
    static List<LivingEntity> around(Level level, LivingEntity entity) {
        // The grown box is a quick first pass; the filter trims it to a sphere of radius 6 by feet
        // position. An offset of (4, 0, 4) gives 32 ≤ 36 and is kept, (5, 0, 5) gives 50 and is
        // dropped. The caster, at distance 0, is included.
        return level.getEntitiesOfClass(LivingEntity.class, entity.getBoundingBox().inflate(RADIUS),
                e -> e.distanceToSqr(entity) <= RADIUS * RADIUS);
    }

    static void noteParticles(Level level, LivingEntity entity) {
        // The cylinder's radius is RADIUS, matching the area around() covers.
        CylinderParticleManager.spawnParticlesAtBlockPos(level, entity.position(), 10, TParticleRegistry.MUSICAL_NOTE_PARTICLE.get(),
                CylinderParticleManager.ParticleDirection.UPWARD, 0.05, RADIUS, 2.0);
    }
}
