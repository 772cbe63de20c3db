// Stand-in for the game's SimpleSoundInstance: only what tunes_n_tomes calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;

    /**
     * Drops volume, pitch and position, which the game keeps.
     */
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, double x, double y, double z) {
        this.location = sound.getLocation();
    }

    public ResourceLocation getLocation() {
        return location;
    }
}
