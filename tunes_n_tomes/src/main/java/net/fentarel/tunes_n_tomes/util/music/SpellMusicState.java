/*
 * Holds mutable music playback state: a playing flag, a countdown timer, the current sound and an
 * optional entity, each set independently by callers.
 */
package net.fentarel.tunes_n_tomes.util.music;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

public class SpellMusicState {
    private boolean musicPlaying = false;
    private int musicTimer = 0;
    @Nullable
    private SoundEvent playingSound = null;
    /**
     * Both nullable fields start null, and their setters may clear them again.
     */
    @Nullable
    private Entity trackedEntity = null;

    public boolean isMusicPlaying() {
        return musicPlaying;
    }

    public void setMusicPlaying(boolean playing) {
        this.musicPlaying = playing;
    }

    public int getMusicTimer() {
        return musicTimer;
    }

    public void setMusicTimer(int timer) {
        this.musicTimer = timer;
    }

    /**
     * Decrements only while positive, so a timer set to 3 reaches 0 after three calls and then
     * stays there; negative values are left unchanged.
     */
    public void tickTimer() {
        if (musicTimer > 0) {
            musicTimer--;
        }
    }

    @Nullable
    public SoundEvent getPlayingSound() {
        return playingSound;
    }

    public void setPlayingSound(@Nullable SoundEvent sound) {
        this.playingSound = sound;
    }

    @Nullable
    public Entity getTrackedEntity() {
        return trackedEntity;
    }

    public void setTrackedEntity(@Nullable Entity entity) {
        this.trackedEntity = entity;
    }
}
