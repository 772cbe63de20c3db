/*
 * Client-only listeners that apply the deafened effect to the local player. Each camera setup adds
 * a slow sine wobble to roll and pitch. Each sound the client is about to play is suppressed. Both
 * listeners do nothing when there is no local player or the effect is absent.
 */
package net.fentarel.tunes_n_tomes.event;

import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;

@EventBusSubscriber(modid = "tunes_n_tomes", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class DeafenedEffectClientHandler {

    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        if (!player.hasEffect(TEffectRegistry.DEAFENED)) return;

        // Adding the partial tick to the tick count keeps the wobble smooth between ticks instead
        // of stepping once per tick.
        float time = (float) (player.tickCount + event.getPartialTick());

        // The two waves use different frequencies so the motion does not repeat in lockstep. Roll
        // swings ±1.5 degrees over about 63 ticks (2π/0.1), and pitch swings ±0.8 degrees over
        // about 90 ticks (2π/0.07).
        float rollWobble = (float) Math.sin(time * 0.1f) * 1.5f;
        float pitchWobble = (float) Math.sin(time * 0.07f) * 0.8f;

        event.setRoll(event.getRoll() + rollWobble);
        event.setPitch(event.getPitch() + pitchWobble);
    }

    @SubscribeEvent
    public static void onSoundPlay(PlaySoundEvent event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        if (!player.hasEffect(TEffectRegistry.DEAFENED)) return;

        // A null sound means nothing plays, so every client sound is silenced for as long as the
        // effect lasts.
        event.setSound(null);
    }
}
