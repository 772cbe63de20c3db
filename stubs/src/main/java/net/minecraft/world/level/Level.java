// Stand-in for the game's Level: only what tunes_n_tomes calls. Holds and ticks entities; there are no blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected final List<Entity> entities = new ArrayList<>();
    private final Scoreboard scoreboard = new Scoreboard();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public RandomSource getRandom() { return random; }
    public Scoreboard getScoreboard() { return scoreboard; }

    public boolean addFreshEntity(Entity entity) {
        // Always accepts and returns true, even for an entity already present; the game's server
        // level rejects an entity whose UUID is already loaded and posts NeoForge's
        // EntityJoinLevelEvent, which can cancel the join.
        entities.add(entity);
        return true;
    }

    // One tick of every entity present at its start, then removed ones are dropped.
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) tickEntity(entity);
        }
        entities.removeIf(Entity::isRemoved);
    }

    protected void tickEntity(Entity entity) {
        entity.tick();
    }

    @Nullable
    public Entity getEntity(int id) {
        for (Entity e : entities) if (e.getId() == id && !e.isRemoved()) return e;
        return null;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) found.add(e);
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : getEntities(null, box, type::isInstance)) if (filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public List<Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.isRemoved()) players.add(p);
        return players;
    }

    @Nullable
    public Player getPlayerByUUID(UUID uuid) {
        for (Player p : players()) if (p.getUUID().equals(uuid)) return p;
        return null;
    }

    public void playSound(@Nullable Player except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
        playSound(except, x, y, z, sound.value(), source, volume, pitch);
    }

    /**
     * Plays nothing; the game's server level sends the sound to nearby players other than except.
     */
    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    // Particles the client draws; nothing is drawn here.
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

}
