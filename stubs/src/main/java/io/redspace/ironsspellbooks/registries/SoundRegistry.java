// Stand-in for the spell library's SoundRegistry: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SoundRegistry {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "irons_spellbooks");

    /**
     * Only this one cast sound is registered here, while the library registers its full set.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> GUST_CAST = SOUNDS.register("cast.gust",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cast.gust")));
}
