// Stand-in for the loader's PlaySoundEvent: only what tunes_n_tomes calls.
package net.neoforged.neoforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.neoforged.bus.api.Event;

public class PlaySoundEvent extends Event {
    private SoundInstance sound;

    public PlaySoundEvent(SoundInstance sound) {
        this.sound = sound;
    }

    public SoundInstance getSound() {
        return sound;
    }

    // A null sound is not played.
    public void setSound(SoundInstance sound) {
        this.sound = sound;
    }
}
