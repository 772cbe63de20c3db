/*
 * Registers the mod's sound events in a NeoForge deferred register. Each one is a holder made by
 * registerSoundEvent from a bare name under the "tunes_n_tomes" namespace. Holders are queued as
 * the class initialises and are bound once register(IEventBus) has attached the register to the
 * mod bus and the sound-event registry fires; before that they hold no SoundEvent. For anything to
 * play, each name needs a matching entry in the mod's sound definitions.
 */
package net.fentarel.tunes_n_tomes.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TSoundRegistry {
    /**
     * This must stay above the holders: static fields initialise top to bottom, and every holder
     * registers into this field through registerSoundEvent.
     */
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "tunes_n_tomes");

    /**
     * Call this with the mod event bus before the registry events. Doing so loads the class, which
     * queues every holder first.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }

    /**
     * Each name here is both the registry path and the sound's id, and each initialiser queues one
     * entry in declaration order.
     */
    public static DeferredHolder<SoundEvent, SoundEvent> CLEF = registerSoundEvent("clef");
    public static DeferredHolder<SoundEvent, SoundEvent> HARP_WAVE = registerSoundEvent("harp_wave");
    public static DeferredHolder<SoundEvent, SoundEvent> HARP_SYMPHONY = registerSoundEvent("harp_symphony");
    public static DeferredHolder<SoundEvent, SoundEvent> HARP_EXPLOSION_CAST = registerSoundEvent("harp_explosion_cast");
    public static DeferredHolder<SoundEvent, SoundEvent> HARP_EXPLOSION = registerSoundEvent("harp_explosion");
    public static DeferredHolder<SoundEvent, SoundEvent> ANGEL_CAST = registerSoundEvent("angel_cast");
    public static DeferredHolder<SoundEvent, SoundEvent> HEALING_AURA = registerSoundEvent("healing_aura");
    public static DeferredHolder<SoundEvent, SoundEvent> ANGELIC_HARP = registerSoundEvent("angelic_harp");
    public static DeferredHolder<SoundEvent, SoundEvent> BIRD_CHIRP = registerSoundEvent("bird_chirp");
    public static DeferredHolder<SoundEvent, SoundEvent> BIRDS_CAST = registerSoundEvent("birds_cast");
    public static DeferredHolder<SoundEvent, SoundEvent> BIRDS_SPAWN = registerSoundEvent("birds_spawn");
    /**
     * The bard songs are ten separate events, bard_song_1 to bard_song_10, each needing its own
     * definition. They are not held in an array, so code choosing one must name its field.
     */
    public static DeferredHolder<SoundEvent, SoundEvent> BARD_SONG_1 = registerSoundEvent("bard_song_1");
    public static DeferredHolder<SoundEvent, SoundEvent> BARD_SONG_2 = registerSoundEvent("bard_song_2");
    public static DeferredHolder<SoundEvent, SoundEvent> BARD_SONG_3 = registerSoundEvent("bard_song_3");
    public static DeferredHolder<SoundEvent, SoundEvent> BARD_SONG_4 = registerSoundEvent("bard_song_4");
    public static DeferredHolder<SoundEvent, SoundEvent> BARD_SONG_5 = registerSoundEvent("bard_song_5");
    public static DeferredHolder<SoundEvent, SoundEvent> BARD_SONG_6 = registerSoundEvent("bard_song_6");
    public static DeferredHolder<SoundEvent, SoundEvent> BARD_SONG_7 = registerSoundEvent("bard_song_7");
    public static DeferredHolder<SoundEvent, SoundEvent> BARD_SONG_8 = registerSoundEvent("bard_song_8");
    public static DeferredHolder<SoundEvent, SoundEvent> BARD_SONG_9 = registerSoundEvent("bard_song_9");
    public static DeferredHolder<SoundEvent, SoundEvent> BARD_SONG_10 = registerSoundEvent("bard_song_10");
    public static DeferredHolder<SoundEvent, SoundEvent> DAL_SEGNO = registerSoundEvent("dal_segno");
    public static DeferredHolder<SoundEvent, SoundEvent> CRESCENDO = registerSoundEvent("crescendo");
    public static DeferredHolder<SoundEvent, SoundEvent> FORTISSIMO = registerSoundEvent("fortissimo");
    public static DeferredHolder<SoundEvent, SoundEvent> BALL_THROW = registerSoundEvent("ball_throw");
    public static DeferredHolder<SoundEvent, SoundEvent> HOPE_BURST = registerSoundEvent("hope_burst");
    public static DeferredHolder<SoundEvent, SoundEvent> FORTISSIMO_CHARGE = registerSoundEvent("fortissimo_charge");
    public static DeferredHolder<SoundEvent, SoundEvent> PIERCING_SOLO = registerSoundEvent("piercing_solo");

    /**
     * The name is the path of both the registry entry and the event's location, so "bard_song_10"
     * gives tunes_n_tomes:bard_song_10. createVariableRangeEvent sets no fixed range, so the sound
     * carries 16 blocks at volume 1 or below and 16 × volume above that. A repeated name makes
     * DeferredRegister throw during class initialisation.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> registerSoundEvent(String name){
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", name)));
    }
}
