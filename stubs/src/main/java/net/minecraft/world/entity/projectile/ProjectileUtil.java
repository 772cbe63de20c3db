// Stand-in for the game's ProjectileUtil: only what tunes_n_tomes calls.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    // The entity in the box whose (inflated) box the path from start to end meets first, or null.
    @Nullable
    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter, float inflation) {
        EntityHitResult best = null;
        for (Entity e : level.getEntities(projectile, box, filter)) {
            Vec3 at = e.getBoundingBox().inflate(inflation).clip(start, end).orElse(null);
            if (at != null && (best == null || start.distanceToSqr(at) < start.distanceToSqr(best.getLocation()))) best = new EntityHitResult(e, at);
        }
        return best;
    }
}
