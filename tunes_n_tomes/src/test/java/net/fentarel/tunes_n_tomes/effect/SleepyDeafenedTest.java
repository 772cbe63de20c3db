/*
 * Drives the Sleepy and Deafened effects on a player over game ticks and checks the results on
 * both server and client. Sleepy must lower movement and attack speed, send sleep particles and
 * run a blur post chain whose radius follows a cosine over an 80-tick cycle, and all of this must
 * be undone when the effect runs out. Deafened must roll and tilt the camera with sine waves and
 * keep a played sound from reaching the client.
 */
package net.fentarel.tunes_n_tomes.effect;

import static org.junit.jupiter.api.Assertions.*;

import net.fentarel.tunes_n_tomes.event.SleepyBlurHandler;
import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.GameHost;

class SleepyDeafenedTest {
    @Test
    void sleepySlowsSendsParticlesAndBlursTheScreen() {
        GameHost host = GameHost.load();
        ServerPlayer player = host.addPlayer(Vec3.ZERO);
        // The base values are read before the effect, so the later checks compare against the
        // unaffected player.
        double speed = player.getAttributeValue(Attributes.MOVEMENT_SPEED), attack = player.getAttributeValue(Attributes.ATTACK_SPEED);
        player.addEffect(new MobEffectInstance(TEffectRegistry.SLEEPY, 100));
        assertTrue(player.getAttributeValue(Attributes.MOVEMENT_SPEED) < speed);
        assertTrue(player.getAttributeValue(Attributes.ATTACK_SPEED) < attack);

        host.tick(40);
        // Exactly 2 sleep particles must be sent in 40 ticks, so a change in how often they are
        // sent changes this count.
        assertEquals(2, host.particlesSent.stream().filter(p -> p.type() == TParticleRegistry.SLEEP_PARTICLE.get()).count());
        // The last created post chain is kept so that its radius and its closing can be checked
        // later.
        PostChain blur = PostChain.last;
        assertTrue(SleepyBlurHandler.isActive());
        assertEquals("shaders/post/blur.json", blur.location.getPath());
        assertTrue(blur.processCount > 0);
        for (int i = 0; i < 2; i++) {
            float t = Minecraft.getInstance().player.tickCount + Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(true);
            // The radius swings between 0 and 15. At t = 0 the cosine is 1, giving 15 * 2 / 2 =
            // 15. At t = 40, halfway through the 80 ticks, the cosine is -1, giving 0.
            assertEquals(15 * (Math.cos(t % 80 / 80 * 2 * Math.PI) + 1) / 2, blur.getUniform("Radius"), 1e-3);
            host.tick(20);
        }

        // 40 + 40 + 30 = 110 ticks passes the 100-tick duration, so the effect has expired and
        // everything it changed must be restored.
        host.tick(30);
        assertFalse(player.hasEffect(TEffectRegistry.SLEEPY));
        assertEquals(speed, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertTrue(blur.closed);
        assertFalse(SleepyBlurHandler.isActive());
    }

    @Test
    void deafenedWobblesTheCameraAndDropsSounds() {
        GameHost host = GameHost.load();
        ServerPlayer player = host.addPlayer(Vec3.ZERO);
        host.tick(5);
        assertEquals(0, host.camera.getRoll());
        // Before Deafened the camera follows the player exactly, with no roll and the player's own
        // pitch.
        assertEquals(player.getXRot(), host.camera.getPitch());
        host.level.playSound(null, 0, 0, 0, TSoundRegistry.CLEF.get(), SoundSource.NEUTRAL, 1, 1);
        // One client sound before the effect sets the baseline that the later equal count is
        // measured against.
        assertEquals(1, host.clientSoundsPlayed.size());

        player.addEffect(new MobEffectInstance(TEffectRegistry.DEAFENED, 100));
        host.tick(5);
        float t = Minecraft.getInstance().player.tickCount + host.camera.getPartialTick();
        // Roll is a sine of amplitude 1.5 at 0.1 per tick. Pitch adds a sine of amplitude 0.8 at
        // 0.07 per tick to the player's pitch.
        assertEquals(Math.sin(t * 0.1f) * 1.5f, host.camera.getRoll(), 1e-4);
        assertEquals(player.getXRot() + Math.sin(t * 0.07f) * 0.8f, host.camera.getPitch(), 1e-4);
        host.level.playSound(null, 0, 0, 0, TSoundRegistry.CLEF.get(), SoundSource.NEUTRAL, 1, 1);
        // The count is still 1, so the second sound never reached the client while the player was
        // deafened.
        assertEquals(1, host.clientSoundsPlayed.size());
    }
}
