/*
 * Casts each area spell from a player at the origin and checks, tick by tick, who is hit, healed
 * or pushed. It also checks which spell entities appear and vanish and which sounds and particles
 * are sent. setUp gives every test a fresh host and player, and mobs start at 20 health, so any
 * value below 20 means a hit. Allies are made by putting the player and a mob on one scoreboard
 * team. The damaging spells tested with an ally must leave it untouched, and the heal must skip
 * the foe.
 */
package net.fentarel.tunes_n_tomes.spells;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import java.util.List;

import net.fentarel.tunes_n_tomes.entity.HarpExplosionEntity;
import net.fentarel.tunes_n_tomes.entity.aria_beam.AriaBeamEntity;
import net.fentarel.tunes_n_tomes.entity.fortissimo.FortissimoChargeEntity;
import net.fentarel.tunes_n_tomes.entity.fortissimo.FortissimoReleaseEntity;
import net.fentarel.tunes_n_tomes.entity.rhapsody.BlueBirdEntity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings1Entity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings2Entity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings3Entity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings4Entity;
import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.GameHost;

class AreaSpellsTest {
    private GameHost host;
    private ServerPlayer player;

    @BeforeEach
    void setUp() {
        // A new host per test keeps entities, teams and sound logs from carrying over between
        // tests.
        host = GameHost.load();
        player = host.addPlayer(Vec3.ZERO);
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // Searches a 128-block cube centred on the origin, which is wide enough for every entity
        // these tests place, the farthest being 12 blocks out.
        return host.level.getEntitiesOfClass(type, new AABB(-64, -64, -64, 64, 64, 64));
    }

    private void ally(LivingEntity entity) {
        // Each test calls this at most once, because it creates the team named band on every call.
        PlayerTeam band = host.level.getScoreboard().addPlayerTeam("band");
        host.level.getScoreboard().addPlayerToTeam(player.getScoreboardName(), band);
        host.level.getScoreboard().addPlayerToTeam(entity.getScoreboardName(), band);
    }

    private long played(SoundEvent sound) {
        // Counts entries in the host's sound log by identity with the registered sound event.
        return host.soundsPlayed.stream().filter(s -> s.sound() == sound).count();
    }

    @Test
    void crescendoHitsAndPushesFoesAroundOnCompletionAndSparesAllies() {
        // The foe is 3 blocks away, the ally 2, and a far mob at 12 blocks must be out of range.
        Mob foe = host.addMob(new Vec3(0, 0, 3)), friend = host.addMob(new Vec3(2, 0, 0)), far = host.addMob(new Vec3(0, 0, 12));
        // Inside the radius' box, 7.07 blocks away.
        Mob corner = host.addMob(new Vec3(5, 0, 5));
        ally(friend);
        assertTrue(host.cast(player, "crescendo", 1));
        // There is no damage after 29 ticks, because the hit lands only when the cast completes,
        // which happens by tick 32.
        host.tick(29);
        assertEquals(20, foe.getHealth());
        host.tick(3);
        assertTrue(foe.getHealth() < 20);
        // Z grew from 3 to past 3.5, so the foe was pushed away from the caster.
        assertTrue(foe.getZ() > 3.5);
        assertEquals(20, friend.getHealth());
        assertEquals(2, friend.getX());
        assertEquals(20, far.getHealth());
        // The corner mob is unhurt although it is inside the box, so targets are filtered by
        // distance and not by the box alone.
        assertEquals(20, corner.getHealth());
        assertTrue(host.particlesSent.stream().anyMatch(p -> p.type() == TParticleRegistry.VIBRATION_PARTICLE.get()));
        // Exactly one crescendo sound plays for the whole cast.
        assertEquals(1, played(TSoundRegistry.CRESCENDO.get()));
    }

    @Test
    void fortissimoChargesThenReleasesInFront() {
        Mob front = host.addMob(new Vec3(0, 0, 3)), behind = host.addMob(new Vec3(0, 0, -3));
        assertTrue(host.cast(player, "fortissimo", 1));
        // At 20 ticks only the charge entity exists and nothing has been hurt yet.
        host.tick(20);
        assertEquals(1, all(FortissimoChargeEntity.class).size());
        assertTrue(all(FortissimoReleaseEntity.class).isEmpty());
        assertEquals(20, front.getHealth());
        host.tick(20);
        // The release entity sits 3 blocks ahead along the default look direction, on the front
        // mob, while the mob 3 blocks behind stays unhurt.
        assertEquals(3, all(FortissimoReleaseEntity.class).getFirst().getZ(), 1e-6);
        assertTrue(front.getHealth() < 20);
        assertEquals(20, behind.getHealth());
        assertEquals(1, played(TSoundRegistry.FORTISSIMO_CHARGE.get()));
    }

    @Test
    void harmonicAriaHitsTheLookedAtMobEachCastTickUntilCancelled() {
        // The aside mob is 4 blocks off the line of sight at the same depth, so a hit on it would
        // mean the beam strikes more than the looked-at mob.
        Mob target = host.addMob(new Vec3(0, 0, 6)), aside = host.addMob(new Vec3(4, 0, 6));
        assertTrue(host.cast(player, "harmonic_aria", 1));
        host.tick(10);
        float first = target.getHealth();
        assertTrue(first < 20);
        assertEquals(1, all(AriaBeamEntity.class).size());
        host.tick(10);
        float second = target.getHealth();
        // Health falls again by tick 20, so damage repeats on each cast tick and is not dealt
        // once.
        assertTrue(second < first);
        // Cancelling through MagicData ends the cast. The next 30 ticks must deal no damage and
        // must leave the beam entity removed.
        MagicData.getPlayerMagicData(player).cancelCast(host.level, player);
        host.tick(30);
        assertEquals(second, target.getHealth());
        assertEquals(20, aside.getHealth());
        assertTrue(all(AriaBeamEntity.class).isEmpty());
    }

    @Test
    void harmonicAriaSparesAnAllyAndStopsWhenTheManaRunsOut() {
        Mob friend = host.addMob(new Vec3(0, 0, 6));
        ally(friend);
        MagicData data = MagicData.getPlayerMagicData(player);
        // Enough for the first cast tick only (10 a tick, 2.5 regenerated in between).
        data.setMana(12);
        assertTrue(host.cast(player, "harmonic_aria", 1));
        host.tick(10);
        assertEquals(1, all(AriaBeamEntity.class).size());
        // One beam appears on the first cast tick, yet the allied mob in its path keeps 20 health.
        assertEquals(20, friend.getHealth());
        assertTrue(data.isCasting());
        host.tick(10);
        // By the second cast tick the mana is 12 - 10 + 2.5 = 4.5, below the 10 needed, so the
        // cast has stopped.
        assertFalse(data.isCasting());
    }

    @Test
    void sonataPlaysOneSongAndHitsFoesAroundEachCastTick() {
        Mob foe = host.addMob(new Vec3(3, 0, 0)), friend = host.addMob(new Vec3(-3, 0, 0));
        ally(friend);
        // A Rhapsody bird is summoned first to show that Sonata's area damage leaves the caster's
        // own summon alive.
        assertTrue(host.cast(player, "rhapsody", 1));
        BlueBirdEntity bird = all(BlueBirdEntity.class).getFirst();
        assertTrue(host.cast(player, "sonata", 1));
        host.tick(10);
        float first = foe.getHealth();
        assertTrue(first < 20);
        host.tick(10);
        assertTrue(foe.getHealth() < first);
        assertEquals(20, friend.getHealth());
        assertTrue(bird.isAlive());
        // Collects the played sounds whose path starts with bard_song_. Exactly one shows that the
        // song is chosen once per cast, not once per tick.
        List<SoundEvent> songs = host.soundsPlayed.stream().map(s -> s.sound()).filter(s -> s.getLocation().getPath().startsWith("bard_song_")).toList();
        assertEquals(1, songs.size());
        // Cancelled, the cast stops the song it played.
        MagicData.getPlayerMagicData(player).cancelCast(host.level, player);
        // Every packet on the player's connection is cast to a stop-sound packet, and the single
        // one must name the song that played.
        assertEquals(List.of(songs.getFirst().getLocation()), player.connection.sent.stream()
                .map(p -> ((ClientboundStopSoundPacket) p).getName()).toList());
        assertTrue(host.particlesSent.stream().anyMatch(p -> p.type() == TParticleRegistry.MUSICAL_NOTE_PARTICLE.get()));
    }

    @Test
    void serenadeHealsTheCasterAndAlliesAroundEachCastTick() {
        Mob friend = host.addMob(new Vec3(2, 0, 0)), foe = host.addMob(new Vec3(-2, 0, 0));
        ally(friend);
        // Everyone starts at 10 health so that healing has room to show.
        for (LivingEntity e : List.of(player, friend, foe)) e.setHealth(10);
        assertTrue(host.cast(player, "serenade", 1));
        host.tick(10);
        float first = player.getHealth();
        assertTrue(first > 10);
        // The caster and the ally gain the same amount on each cast tick.
        assertEquals(first, friend.getHealth());
        host.tick(10);
        assertTrue(player.getHealth() > first);
        // The foe stays at 10, so it is never healed.
        assertEquals(10, foe.getHealth());
    }

    @Test
    void grandFinaleRaisesStringsThenSetsAnExplosionWhereTheCasterLooks() {
        // The target is 8 blocks ahead on the line of sight, and a second mob 5 blocks to its side
        // must stay outside the blast.
        Mob target = host.addMob(new Vec3(0, 0, 8)), outside = host.addMob(new Vec3(5, 0, 8));
        assertTrue(host.cast(player, "grand_finale", 1));
        host.tick(30);
        List<Entity> strings = List.of(all(UltStrings1Entity.class).getFirst(), all(UltStrings2Entity.class).getFirst(),
                all(UltStrings3Entity.class).getFirst(), all(UltStrings4Entity.class).getFirst());
        // After 30 ticks the four string entities each stand 2 blocks from the caster, each at its
        // own position.
        strings.forEach(s -> assertEquals(2, s.distanceTo(player), 1e-6));
        assertEquals(4, strings.stream().map(Entity::position).distinct().count());
        host.tick(30);
        HarpExplosionEntity explosion = all(HarpExplosionEntity.class).getFirst();
        // The explosion is placed exactly at the looked-at mob's position but has dealt no damage
        // yet.
        assertEquals(target.position(), explosion.position());
        assertEquals(20, target.getHealth());
        host.tick(20);
        // Damage lands within the next 20 ticks, and by then the explosion entity is removed.
        assertTrue(target.getHealth() < 20);
        assertEquals(20, outside.getHealth());
        assertTrue(explosion.isRemoved());
        assertEquals(1, played(TSoundRegistry.HARP_EXPLOSION.get()));
        assertTrue(host.particlesSent.stream().anyMatch(p -> p.type() == TParticleRegistry.DESTRUCTION_SYMPHONY_PARTICLE.get()));
    }
}
