/*
 * Casts the support spells and checks healing, buffs, summons, shields, recasts and teleporting
 * between markers. Every test loads its own host. The helper all lists every loaded entity of a
 * type, allies puts entities on one scoreboard team, and dalSegnoSounds gives, in order, the
 * positions where the Dal Segno sound played. Team membership decides who a support spell helps,
 * so most checks pair a helped ally with an unhelped mob.
 */
package net.fentarel.tunes_n_tomes.spells;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.StreamSupport;

import net.fentarel.tunes_n_tomes.entity.celestial_chant.AngelEntity;
import net.fentarel.tunes_n_tomes.entity.celestial_chant.HealingCircleEntity;
import net.fentarel.tunes_n_tomes.entity.green_effect.GreenEffectEntity;
import net.fentarel.tunes_n_tomes.entity.hymn_of_hope.HopeShieldEntity;
import net.fentarel.tunes_n_tomes.entity.rhapsody.BlueBirdEntity;
import net.fentarel.tunes_n_tomes.entity.segno_marker.SegnoMarkerEntity;
import net.fentarel.tunes_n_tomes.registry.TAttachmentRegistry;
import net.fentarel.tunes_n_tomes.registry.TAttributeRegistry;
import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import org.junit.jupiter.api.Test;
import standin.GameHost;

class SupportSpellsTest {
    private static <T extends Entity> List<T> all(GameHost host, Class<T> type) {
        // Reads every entity in the level rather than a box, and keeps instances of type,
        // subclasses included.
        return StreamSupport.stream(host.level.getAllEntities().spliterator(), false).filter(type::isInstance).map(type::cast).toList();
    }

    private static void allies(GameHost host, Entity... members) {
        PlayerTeam team = host.level.getScoreboard().addPlayerTeam("band");
        for (Entity e : members) host.level.getScoreboard().addPlayerToTeam(e.getScoreboardName(), team);
    }

    private static List<Vec3> dalSegnoSounds(GameHost host) {
        return host.soundsPlayed.stream().filter(s -> s.sound() == TSoundRegistry.DAL_SEGNO.get()).map(s -> s.pos()).toList();
    }

    @Test
    void celestialChantHealsCasterAndAllyEverySecondUntilItEnds() {
        GameHost host = GameHost.load();
        ServerPlayer caster = host.addPlayer(Vec3.ZERO), ally = host.addPlayer(new Vec3(2, 0, 0));
        Mob mob = host.addMob(new Vec3(0, 0, 3));
        allies(host, caster, ally);
        for (LivingEntity e : List.of(caster, ally, mob)) e.setHealth(4);
        assertTrue(host.cast(caster, "celestial_chant", 1));
        // By tick 31 the angel floats above the caster's head and the healing circle sits at the
        // caster's position.
        host.tick(31);
        assertTrue(all(host, AngelEntity.class).getFirst().getY() > caster.getY() + caster.getBbHeight());
        assertEquals(caster.position(), all(host, HealingCircleEntity.class).getFirst().position());
        host.tick(20);
        // Twenty ticks later the caster and the ally have gone from 4 to 6, while the mob stays at
        // 4.
        assertEquals(6, caster.getHealth());
        assertEquals(6, ally.getHealth());
        assertEquals(4, mob.getHealth());
        host.tick(200);
        // After 200 more ticks the circle is gone. The caster, reset to 4, stays at 4 for 40
        // ticks, so the healing ended with the circle.
        assertTrue(all(host, HealingCircleEntity.class).isEmpty());
        caster.setHealth(4);
        host.tick(40);
        assertEquals(4, caster.getHealth());
    }

    @Test
    void rhapsodyBirdsStayNearAndCheerTheCasterUntilTheirTimeEnds() {
        GameHost host = GameHost.load();
        ServerPlayer caster = host.addPlayer(Vec3.ZERO);
        double power = caster.getAttributeValue(TAttributeRegistry.MELODY_SPELL_POWER);
        // A level 2 cast gives two birds.
        assertTrue(host.cast(caster, "rhapsody", 2));
        host.tick(1);
        assertEquals(2, all(host, BlueBirdEntity.class).size());
        // The caster moves 8 blocks away, and within 30 ticks each bird must close to under 3
        // blocks.
        caster.setPos(new Vec3(8, 0, 0));
        host.tick(30);
        for (BlueBirdEntity bird : all(host, BlueBirdEntity.class)) assertTrue(bird.distanceTo(caster) < 3);
        host.tick(30);
        assertTrue(caster.hasEffect(TEffectRegistry.CHEERED));
        assertFalse(all(host, GreenEffectEntity.class).isEmpty());
        // Cheered raises melody spell power by 15 percent, so 1.0 becomes 1.15.
        assertEquals(power * 1.15, caster.getAttributeValue(TAttributeRegistry.MELODY_SPELL_POWER), 1e-9);
        // By tick 1 + 30 + 30 + 340 = 401 all birds are gone.
        host.tick(340);
        assertTrue(all(host, BlueBirdEntity.class).isEmpty());
    }

    @Test
    void hymnOfHopeHardensCasterAndAllyWithShieldsThatFollowTheEffects() {
        GameHost host = GameHost.load();
        ServerPlayer caster = host.addPlayer(Vec3.ZERO), ally = host.addPlayer(new Vec3(3, 0, 0));
        Mob mob = host.addMob(new Vec3(0, 0, 3));
        allies(host, caster, ally);
        // A level 5 cast gives Valor, Last Stand and 5 absorption to both the caster and the ally,
        // and each of them gets a shield it owns.
        assertTrue(host.cast(caster, "hymn_of_hope", 5));
        host.tick(1);
        for (LivingEntity e : List.of(caster, ally)) {
            assertTrue(e.hasEffect(TEffectRegistry.VALOR) && e.hasEffect(TEffectRegistry.LAST_STAND));
            assertEquals(5, e.getAbsorptionAmount());
            assertTrue(all(host, HopeShieldEntity.class).stream().anyMatch(s -> s.getOwner() == e));
        }
        assertTrue(mob.getActiveEffects().isEmpty());
        ally.setPos(new Vec3(10, 0, 0));
        host.tick(1);
        // One tick after the ally moves, each of its shields is at its new position.
        assertTrue(all(host, HopeShieldEntity.class).stream().filter(s -> s.getOwner() == ally).allMatch(s -> s.position().equals(ally.position())));
        List.of(TEffectRegistry.VALOR, TEffectRegistry.HARDENED, TEffectRegistry.LAST_STAND).forEach(ally::removeEffect);
        // Removing the three effects also drops the ally's absorption to 0. On the next tick its
        // shields are gone while the caster's remain.
        assertEquals(0, ally.getAbsorptionAmount());
        host.tick(1);
        assertTrue(all(host, HopeShieldEntity.class).stream().noneMatch(s -> s.getOwner() == ally));
        assertTrue(all(host, HopeShieldEntity.class).stream().anyMatch(s -> s.getOwner() == caster));

        // A separate host casts at level 1 with no ally. The caster gets Hardened and 1 absorption
        // but no Last Stand.
        GameHost low = GameHost.load();
        ServerPlayer lone = low.addPlayer(Vec3.ZERO);
        assertTrue(low.cast(lone, "hymn_of_hope", 1));
        assertTrue(lone.hasEffect(TEffectRegistry.HARDENED));
        assertEquals(1, lone.getAbsorptionAmount());
        assertFalse(lone.hasEffect(TEffectRegistry.LAST_STAND));
    }

    @Test
    void encoreMakesTheTargetCastItsLastSpellAgainAndMissesDoNothing() {
        GameHost host = GameHost.load();
        ServerPlayer caster = host.addPlayer(Vec3.ZERO), target = host.addPlayer(new Vec3(0, 0, 5));
        assertTrue(host.cast(target, "rhapsody", 1));
        // At yaw 180 the caster faces away from the target 5 blocks ahead, so this encore misses
        // and leaves no second bird and no Encore effect.
        caster.setYRot(180);
        assertTrue(host.cast(caster, "encore", 1));
        host.tick(2);
        assertEquals(1, all(host, BlueBirdEntity.class).size());
        assertFalse(target.hasEffect(TEffectRegistry.ENCORE));

        // After 400 ticks the caster faces the target again. The hit gives Encore, and 2 ticks
        // later one bird exists and the effect is consumed.
        host.tick(400);
        caster.setYRot(0);
        assertTrue(host.cast(caster, "encore", 1));
        assertTrue(target.hasEffect(TEffectRegistry.ENCORE));
        host.tick(2);
        assertEquals(1, all(host, BlueBirdEntity.class).size());
        assertFalse(target.hasEffect(TEffectRegistry.ENCORE));
    }

    @Test
    void dalSegnoMovesToTheClosestMarkerWithoutPlacingOne() {
        GameHost host = GameHost.load();
        ServerPlayer caster = host.addPlayer(Vec3.ZERO);
        // With no markers, Dal Segno leaves the caster in place, plays no sound and places no
        // marker.
        assertTrue(host.cast(caster, "dal_segno", 1));
        host.tick(1);
        assertEquals(Vec3.ZERO, caster.position());
        assertTrue(dalSegnoSounds(host).isEmpty());
        assertTrue(all(host, SegnoMarkerEntity.class).isEmpty());

        // Markers are expected at x 10 and x 30. From x 22 the x 30 marker is 8 away and the x 10
        // marker is 12 away, so Dal Segno picks x 30.
        caster.setPos(new Vec3(10, 0, 0));
        assertTrue(host.cast(caster, "encore", 1));
        caster.setPos(new Vec3(30, 0, 0));
        assertTrue(host.cast(caster, "rhapsody", 1));
        caster.setPos(new Vec3(22, 0, 0));
        host.tick(200);
        assertTrue(host.cast(caster, "dal_segno", 1));
        assertEquals(new Vec3(30, 0, 0), caster.position());
        // The sound plays once at the departure point and once at the arrival point, in that
        // order.
        assertEquals(List.of(new Vec3(22, 0, 0), new Vec3(30, 0, 0)), dalSegnoSounds(host));
        // The marker count and marker entities stay at 2, so the jump placed no new marker.
        assertEquals(2, caster.getData(TAttachmentRegistry.SOUND_MARKER_DATA.get()).getMarkerCount());
        assertEquals(2, all(host, SegnoMarkerEntity.class).size());
    }
}
