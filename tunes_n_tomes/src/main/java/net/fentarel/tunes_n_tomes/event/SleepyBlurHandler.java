/*
 * Drives a pulsing screen blur on the client while the local player has the sleepy effect. Each
 * client tick, onClientTick lazily loads the vanilla blur post chain, resizes it when the window
 * size changes, and sets its Radius uniform from a cosine wave. processBlur then applies that
 * chain each frame after the level is drawn. All state is static and shared. shutdown closes the
 * chain and resets everything when the effect ends or the player or level disappears, so the next
 * activation starts from a fresh load.
 */
package net.fentarel.tunes_n_tomes.event;

import java.io.IOException;

import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SleepyBlurHandler {

    /**
     * Length of one full blur pulse in ticks: 80 ticks, about four seconds at 20 ticks per second.
     */
    private static final float CYCLE_TICKS = 80.0F;

    private static final float MAX_BLUR_RADIUS = 15.0F;
    private static final float MIN_BLUR_RADIUS = 0.0F;

    /**
     * Null means the chain has not been loaded, failed to load, or was closed by shutdown.
     */
    private static PostChain blurEffect = null;
    private static boolean wasActive = false;
    /**
     * -1 marks "no known size", so the first comparison after a reset always triggers a resize.
     */
    private static int lastWidth = -1;
    private static int lastHeight = -1;

    public static void onClientTick() {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;

        // With no player or level, the chain is released, but only if the blur was running.
        if (player == null || mc.level == null) {
            if (wasActive) {
                shutdown();
            }
            return;
        }

        MobEffectInstance sleepyEffect = player.getEffect(TEffectRegistry.SLEEPY);
        boolean shouldBeActive = sleepyEffect != null;

        if (shouldBeActive) {
            if (blurEffect == null) {
                // If loading fails, blurEffect stays null and another load is attempted on the
                // next tick while the effect holds.
                loadBlurShader(mc);
            }

            if (blurEffect != null) {
                int width = mc.getWindow().getWidth();
                int height = mc.getWindow().getHeight();

                // Post chain buffers must match the window. Without this check, a window resize
                // would leave the blur drawn at the old resolution.
                if (width != lastWidth || height != lastHeight) {
                    blurEffect.resize(width, height);
                    lastWidth = width;
                    lastHeight = height;
                }

                float partialTick = mc.getTimer().getGameTimeDeltaPartialTick(true);
                float ticksAlive = player.tickCount + partialTick;

                float cycleProgress = (ticksAlive % CYCLE_TICKS) / CYCLE_TICKS;
                // The wave maps the cycle to the range 1..0..1. For example, at ticksAlive 0 the
                // wave is 1; at 20, progress is 0.25, cos(π/2) is 0, so the wave is 0.5; at 40 the
                // wave is 0.
                float wave = (Mth.cos(cycleProgress * Mth.TWO_PI) + 1.0F) / 2.0F;

                int amplifier = sleepyEffect.getAmplifier();

                // Higher amplifiers raise the floor of the pulse by 2 per level, capped at 6. For
                // example, amplifier 1 gives minRadius 2, so at wave 0.5 the radius is lerp(0.5,
                // 2, 15) = 8.5. Amplifier 3 or higher keeps the floor at 6.
                float minRadius = MIN_BLUR_RADIUS + Math.min(amplifier * 2.0F, 6.0F);
                float radius = Mth.lerp(wave, minRadius, MAX_BLUR_RADIUS);

                blurEffect.setUniform("Radius", radius);
            }

            // Marked active even when the shader failed to load, so a later shutdown still runs
            // when the effect ends.
            wasActive = true;
        } else if (wasActive) {
            shutdown();
        }
    }

    public static void processBlur() {
        // Runs only after a tick has marked the blur active and the chain exists, so no frame is
        // blurred before the radius is set.
        if (blurEffect != null && wasActive) {
            Minecraft mc = Minecraft.getInstance();
            float partialTick = mc.getTimer().getGameTimeDeltaPartialTick(true);

            blurEffect.process(partialTick);
            // Running the chain leaves its own buffers bound. Rebinding the main target sends
            // later drawing back to the screen buffer.
            mc.getMainRenderTarget().bindWrite(false);
        }
    }

    public static boolean isActive() {
        // True only when the effect is on and the shader actually loaded.
        return wasActive && blurEffect != null;
    }

    private static void loadBlurShader(Minecraft mc) {
        try {
            blurEffect = new PostChain(
                    mc.getTextureManager(),
                    mc.getResourceManager(),
                    mc.getMainRenderTarget(),
                    ResourceLocation.withDefaultNamespace("shaders/post/blur.json")
            );
            blurEffect.resize(mc.getWindow().getWidth(), mc.getWindow().getHeight());
            lastWidth = mc.getWindow().getWidth();
            lastHeight = mc.getWindow().getHeight();
        } catch (IOException e) {
            blurEffect = null;
        }
    }

    /**
     * Safe to call repeatedly. Sizes go back to -1, so a later load starts from a fresh state.
     */
    public static void shutdown() {
        if (blurEffect != null) {
            blurEffect.close();
            blurEffect = null;
        }
        wasActive = false;
        lastWidth = -1;
        lastHeight = -1;
    }
}
