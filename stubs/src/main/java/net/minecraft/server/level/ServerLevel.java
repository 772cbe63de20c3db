// Stand-in for the game's ServerLevel: only what tunes_n_tomes calls. Records sounds and particles.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerLevel extends Level {
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<SentParticles> particles = new ArrayList<>();
    // Where played sounds go to reach the client.
    public Consumer<PlayedSound> soundListener = s -> {};

    public ServerLevel() {
        super(false);
    }

    @Override
    protected void tickEntity(Entity entity) {
        if (entity instanceof Player player) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        entity.tick();
        if (entity instanceof Player player) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity e : entities) if (e.getUUID().equals(uuid) && !e.isRemoved()) return e;
        return null;
    }

    public Iterable<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    @Override
    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Nothing is sent to players; the sound is recorded and handed to soundListener.
        PlayedSound played = new PlayedSound(sound, source, new Vec3(x, y, z), volume, pitch);
        sounds.add(played);
        soundListener.accept(played);
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new SentParticles(type, new Vec3(x, y, z), count));
        // Returns the requested count, while the game returns how many players the packet reached.
        return count;
    }

    public record PlayedSound(SoundEvent sound, SoundSource source, Vec3 pos, float volume, float pitch) {
    }

    public record SentParticles(ParticleOptions type, Vec3 pos, int count) {
    }
}
