// Stand-in for the game's Projectile: only what tunes_n_tomes calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    @Nullable
    public Entity getOwner() {
        if (owner == null && ownerUUID != null && level() instanceof ServerLevel server) owner = server.getEntity(ownerUUID);
        return owner;
    }

    protected boolean canHitEntity(Entity target) {
        // The owner is never hit here; the game allows it once the projectile has left its owner.
        return target.canBeHitByProjectile() && target != getOwner();
    }
}
