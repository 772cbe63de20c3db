/*
 * Client-only bridge that forwards two game events to SleepyBlurHandler. The client tick end
 * updates the blur state and its radius, and the level render stage applies the blur to the frame.
 */
package net.fentarel.tunes_n_tomes.event;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

@EventBusSubscriber(modid = "tunes_n_tomes", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class SleepyBlurEvents {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        SleepyBlurHandler.onClientTick();
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The render-level event fires once per stage. Filtering on AFTER_LEVEL runs the blur once
        // per frame, after the world has been drawn.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_LEVEL) {
            SleepyBlurHandler.processBlur();
        }
    }
}
