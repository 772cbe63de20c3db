/*
 * Client-side wiring on the mod event bus with three jobs. It binds each custom particle type to
 * its sprite-based provider, binds each custom entity type to the renderer that draws it, and adds
 * the sound marker counter as a HUD layer. The three handlers run when NeoForge fires the matching
 * registration events during client start-up, after the mod's registries are filled, which is why
 * get() on the registry suppliers can be called here. Because the class is limited to the client
 * dist, none of these renderer or particle classes are loaded through it on a dedicated server.
 */
package net.fentarel.tunes_n_tomes.setup;

import net.fentarel.tunes_n_tomes.entity.aria_beam.AriaBeamRenderer;
import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallEffectRenderer;
import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallHitRenderer;
import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallRenderer;
import net.fentarel.tunes_n_tomes.entity.blue_circle.BlueCircleRenderer;
import net.fentarel.tunes_n_tomes.entity.celestial_chant.AngelEntityRenderer;
import net.fentarel.tunes_n_tomes.entity.celestial_chant.HealingCircleEntityRenderer;
import net.fentarel.tunes_n_tomes.entity.chord_blast.BlackNoteEntityRenderer;
import net.fentarel.tunes_n_tomes.entity.chord_blast.DefaultNoteEntityRenderer;
import net.fentarel.tunes_n_tomes.entity.fortissimo.FortissimoChargeRenderer;
import net.fentarel.tunes_n_tomes.entity.fortissimo.FortissimoReleaseRenderer;
import net.fentarel.tunes_n_tomes.entity.green_effect.GreenEffectRenderer;
import net.fentarel.tunes_n_tomes.entity.hymn_of_hope.HopeBurstRenderer;
import net.fentarel.tunes_n_tomes.entity.hymn_of_hope.HopeShieldRenderer;
import net.fentarel.tunes_n_tomes.entity.red_arrow.RedArrowRenderer;
import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallEffectRenderer;
import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallHitRenderer;
import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallRenderer;
import net.fentarel.tunes_n_tomes.entity.red_circle.RedCircleRenderer;
import net.fentarel.tunes_n_tomes.entity.rhapsody.BlueBirdEntityRenderer;
import net.fentarel.tunes_n_tomes.entity.segno_marker.SegnoMarkerRenderer;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings1EntityRenderer;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings2EntityRenderer;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings3EntityRenderer;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings4EntityRenderer;
import net.fentarel.tunes_n_tomes.particle.BlackNoteParticle;
import net.fentarel.tunes_n_tomes.particle.ExplosionNoteParticle;
import net.fentarel.tunes_n_tomes.particle.ExplosionParticle;
import net.fentarel.tunes_n_tomes.particle.MusicalNoteParticle;
import net.fentarel.tunes_n_tomes.particle.SleepingParticle;
import net.fentarel.tunes_n_tomes.particle.VibrationParticle;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.fentarel.tunes_n_tomes.screen.SoundMarkerOverlay;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * The handlers are subscribed on the mod bus rather than the game bus, and the Dist.CLIENT value
 * keeps the subscription from being made on a server.
 */
@EventBusSubscriber(modid = "tunes_n_tomes", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    /**
     * registerSpriteSet gives each provider constructor the sprite set loaded for that particle
     * type, so each type also needs a particle description listing its textures, or it has nothing
     * to draw.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event){
        event.registerSpriteSet(TParticleRegistry.SLEEP_PARTICLE.get(), SleepingParticle.Provider::new);
        event.registerSpriteSet(TParticleRegistry.MUSICAL_NOTE_PARTICLE.get(), MusicalNoteParticle.Provider::new);
        event.registerSpriteSet(TParticleRegistry.BLACK_NOTE_PARTICLE.get(), BlackNoteParticle.Provider::new);
        event.registerSpriteSet(TParticleRegistry.VIBRATION_PARTICLE.get(), VibrationParticle.Provider::new);
        // These two lines pair names that differ: HARP_EXPLOSION_PARTICLE uses ExplosionParticle
        // and DESTRUCTION_SYMPHONY_PARTICLE uses ExplosionNoteParticle, so changes to either look
        // belong in those classes.
        event.registerSpriteSet(TParticleRegistry.HARP_EXPLOSION_PARTICLE.get(), ExplosionParticle.Provider::new);
        event.registerSpriteSet(TParticleRegistry.DESTRUCTION_SYMPHONY_PARTICLE.get(), ExplosionNoteParticle.Provider::new);
    }

    /**
     * Every entity type the mod spawns needs a renderer bound here, because the client fails when
     * it has to draw an entity type with no registered renderer.
     */
    @SubscribeEvent
    public static void rendererRegister(EntityRenderersEvent.RegisterRenderers event){
        event.registerEntityRenderer(TEntityRegistry.DEFAULT_NOTE.get(), DefaultNoteEntityRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.BLACK_NOTE.get(), BlackNoteEntityRenderer::new);
        // The four string entities each get their own renderer class rather than sharing one.
        event.registerEntityRenderer(TEntityRegistry.ULT_STRINGS_1.get(), UltStrings1EntityRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.ULT_STRINGS_2.get(), UltStrings2EntityRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.ULT_STRINGS_3.get(), UltStrings3EntityRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.ULT_STRINGS_4.get(), UltStrings4EntityRenderer::new);
        // NoopRenderer draws nothing, so the harp explosion entity itself is invisible, and any
        // visual for it has to come from something other than its renderer.
        event.registerEntityRenderer(TEntityRegistry.HARP_EXPLOSION.get(), NoopRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.HEALING_CIRCLE.get(), HealingCircleEntityRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.ANGEL.get(), AngelEntityRenderer::new);
        // BLUE_BIRD and SEGNO_MARKER are the two entities that also receive default attributes in
        // CommonSetup.
        event.registerEntityRenderer(TEntityRegistry.BLUE_BIRD.get(), BlueBirdEntityRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.SEGNO_MARKER.get(), SegnoMarkerRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.BLUE_BALL.get(), BlueBallRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.BLUE_BALL_HIT.get(), BlueBallHitRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.BLUE_BALL_EFFECT.get(), BlueBallEffectRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.RED_BALL.get(), RedBallRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.RED_BALL_HIT.get(), RedBallHitRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.RED_BALL_EFFECT.get(), RedBallEffectRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.HOPE_SHIELD.get(), HopeShieldRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.HOPE_BURST.get(), HopeBurstRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.BLUE_CIRCLE.get(), BlueCircleRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.FORTISSIMO_CHARGE.get(), FortissimoChargeRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.FORTISSIMO_RELEASE.get(), FortissimoReleaseRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.GREEN_EFFECT.get(), GreenEffectRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.ARIA_BEAM.get(), AriaBeamRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.RED_ARROW.get(), RedArrowRenderer::new);
        event.registerEntityRenderer(TEntityRegistry.RED_CIRCLE.get(), RedCircleRenderer::new);
    }

    /**
     * registerAboveAll places the overlay over every vanilla HUD layer, so where it overlaps them
     * it draws on top. The id must be unique among GUI layers. A single overlay instance is reused
     * for every frame, which works because it keeps only constants and reads its numbers fresh
     * each time.
     */
    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "sound_marker_overlay"),
                new SoundMarkerOverlay()
        );
    }

}
