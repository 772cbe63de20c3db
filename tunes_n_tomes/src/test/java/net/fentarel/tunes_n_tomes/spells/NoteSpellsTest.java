/*
 * Casts the note projectile spells and checks the entities they spawn, the damage they deal and
 * the effects they apply. setUp reloads the host, adds the player at the origin and adds one mob
 * at a chosen z, so one test can call it several times to start over. Lookups match the exact
 * class, and countAt finds entities within 0.1 of a point to show where they spawned. Expected
 * damage is read from each spell's getSpellPower at level 1, so these tests fix only the relation
 * between power and lost health.
 */
package net.fentarel.tunes_n_tomes.spells;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallEffectEntity;
import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallEntity;
import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallHitEntity;
import net.fentarel.tunes_n_tomes.entity.blue_circle.BlueCircleEntity;
import net.fentarel.tunes_n_tomes.entity.chord_blast.BlackNoteEntity;
import net.fentarel.tunes_n_tomes.entity.chord_blast.DefaultNoteEntity;
import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallEffectEntity;
import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallHitEntity;
import net.fentarel.tunes_n_tomes.entity.red_circle.RedCircleEntity;
import net.fentarel.tunes_n_tomes.registry.TAttributeRegistry;
import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.fentarel.tunes_n_tomes.registry.TSpellRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.GameHost;

class NoteSpellsTest {
    private GameHost host;
    private ServerPlayer player;

    private Mob setUp(double mobZ) {
        host = GameHost.load();
        player = host.addPlayer(Vec3.ZERO);
        return host.addMob(new Vec3(0, 0, mobZ));
    }

    private <T extends Entity> List<T> find(Class<T> type, Vec3 at, double radius) {
        // The predicate compares classes exactly, so subclasses of the searched type are not
        // counted.
        return host.level.getEntitiesOfClass(type, new AABB(at, at).inflate(radius), e -> e.getClass() == type);
    }

    private int countAt(Class<? extends Entity> type, Vec3 at) {
        return find(type, at, 0.1).size();
    }

    private <T extends Entity> List<T> ofType(Class<T> type) {
        // A 100-block radius around the origin covers every entity these tests place.
        return find(type, Vec3.ZERO, 100);
    }

    @Test
    void slumberNoteDamagesAndSleepsUnlessDeafened() {
        Mob mob = setUp(5);
        assertTrue(host.cast(player, "slumber_note", 1));
        // One tick after the cast the ball is in flight, a circle sits at the caster and the throw
        // sound has played.
        host.tick(1);
        assertEquals(1, ofType(BlueBallEntity.class).size());
        assertEquals(1, countAt(BlueCircleEntity.class, player.position()));
        assertTrue(host.soundsPlayed.stream().anyMatch(s -> s.sound() == TSoundRegistry.BALL_THROW.get()));
        host.tick(9);
        float power = TSpellRegistry.SLUMBER_NOTE_SPELL.get().getSpellPower(1, player);
        // By tick 10 the mob 5 blocks away has lost exactly the spell power.
        assertEquals(20 - power, mob.getHealth(), 1e-4);
        int sleep = mob.getEffect(TEffectRegistry.SLEEPY).getDuration();
        // Sleepy lasts at most 100 ticks and some of it has already elapsed, so more than 90 must
        // remain.
        assertTrue(sleep > 90 && sleep <= 100, "about 5 s left: " + sleep);
        assertEquals(1, countAt(BlueBallHitEntity.class, mob.position()));
        assertEquals(1, countAt(BlueBallEffectEntity.class, mob.position()));
        // Hit and effect entities appear at the mob, and the ball itself is gone.
        assertTrue(ofType(BlueBallEntity.class).isEmpty());

        Mob deaf = setUp(5);
        deaf.addEffect(new MobEffectInstance(TEffectRegistry.DEAFENED, 400));
        host.cast(player, "slumber_note", 1);
        host.tick(10);
        assertEquals(20 - power, deaf.getHealth(), 1e-4);
        // The deafened mob still takes the full damage but gets no Sleepy.
        assertFalse(deaf.hasEffect(TEffectRegistry.SLEEPY));

        // Melody resistance 2 lets half the damage through.
        Mob resistant = setUp(5);
        resistant.getAttribute(TAttributeRegistry.MELODY_MAGIC_RESIST).addTransientModifier(
                new AttributeModifier(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "test"), 1, AttributeModifier.Operation.ADD_VALUE));
        host.cast(player, "slumber_note", 1);
        host.tick(10);
        // With the modifier the mob loses power / 2, so power 6 would leave it at 17.
        assertEquals(20 - power / 2, resistant.getHealth(), 1e-4);
    }

    @Test
    void clamorNoteDamagesDeafensAndWakes() {
        Mob mob = setUp(5);
        // The mob starts asleep so that the test can show the clamor note wakes it.
        mob.addEffect(new MobEffectInstance(TEffectRegistry.SLEEPY, 400));
        assertTrue(host.cast(player, "clamor_note", 1));
        host.tick(1);
        assertEquals(1, countAt(RedCircleEntity.class, player.position()));
        host.tick(9);
        assertEquals(20 - TSpellRegistry.CLAMOR_NOTE_SPELL.get().getSpellPower(1, player), mob.getHealth(), 1e-4);
        int deafened = mob.getEffect(TEffectRegistry.DEAFENED).getDuration();
        assertTrue(deafened > 90 && deafened <= 100, "about 5 s left: " + deafened);
        // Sleepy is cleared in the same hit that applies Deafened.
        assertFalse(mob.hasEffect(TEffectRegistry.SLEEPY));
        assertEquals(1, countAt(RedBallHitEntity.class, mob.position()));
        assertEquals(1, countAt(RedBallEffectEntity.class, mob.position()));
    }

    @Test
    void chordBlastFansThreeNotesAndTheMiddleOneHits() {
        Mob mob = setUp(5);
        assertTrue(host.cast(player, "chord_blast", 1));
        host.tick(1);
        List<BlackNoteEntity> sides = ofType(BlackNoteEntity.class);
        assertEquals(1, ofType(DefaultNoteEntity.class).size());
        assertEquals(2, sides.size());
        // The middle note travels along the caster's look direction, shown by a dot product of 1
        // with the look angle.
        Vec3 middle = ofType(DefaultNoteEntity.class).getFirst().getDeltaMovement().normalize();
        assertEquals(1, middle.dot(player.getLookAngle()), 1e-3);
        // The side notes stay within about 26 degrees of the middle (cosine above 0.9). The next
        // check shows they drift to opposite sides, because their x velocities have opposite
        // signs.
        for (BlackNoteEntity side : sides) assertTrue(side.getDeltaMovement().normalize().dot(middle) > 0.9);
        assertTrue(sides.get(0).getDeltaMovement().x * sides.get(1).getDeltaMovement().x < 0);
        host.tick(9);
        assertEquals(20 - TSpellRegistry.CHORD_BLAST_SPELL.get().getSpellPower(1, player), mob.getHealth(), 1e-4);
        assertTrue(ofType(DefaultNoteEntity.class).isEmpty());
        // Only the middle note is spent on the mob, and both side notes are still alive at tick
        // 10.
        assertEquals(2, ofType(BlackNoteEntity.class).size());
    }

    @Test
    void piercingSoloDamagesEachMobInLineOnce() {
        // One block apart: the arrow's step from 1.5 to 3 enters both.
        Mob near = setUp(2.5);
        Mob far = host.addMob(new Vec3(0, 0, 3.5));
        assertTrue(host.cast(player, "piercing_solo", 1));
        while (near.getHealth() == 20) host.tick(1);
        // Lets a second hit through, were the arrow to strike again.
        near.invulnerableTime = 0;
        // After 40 more ticks with no second hit, both mobs must sit at exactly 20 minus the
        // power.
        host.tick(40);
        float hurt = 20 - TSpellRegistry.PIERCING_SOLO_SPELL.get().getSpellPower(1, player);
        assertEquals(hurt, near.getHealth(), 1e-4);
        assertEquals(hurt, far.getHealth(), 1e-4);
    }
}
