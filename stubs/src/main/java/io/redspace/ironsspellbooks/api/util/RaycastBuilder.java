// Stand-in for the spell library's RaycastBuilder: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

// From the eyes along the look: the first pickable entity whose (inflated) box the ray crosses, else a miss at full range.
public class RaycastBuilder {
    private final Level level;
    private final Entity entity;
    private float range, inflation;

    private RaycastBuilder(Level level, Entity entity) {
        this.level = level;
        this.entity = entity;
    }

    public static RaycastBuilder begin(Level level, Entity entity) { return new RaycastBuilder(level, entity); }
    public RaycastBuilder range(float range) { this.range = range; return this; }
    public RaycastBuilder checkForBlocks(boolean check) { return this; } // there are no blocks
    public RaycastBuilder bbInflation(float inflation) { this.inflation = inflation; return this; }

    public HitResult build() {
        Vec3 from = entity.getEyePosition(), to = from.add(entity.getLookAngle().scale(range));
        HitResult hit = ProjectileUtil.getEntityHitResult(level, entity, from, to, new AABB(from, to).inflate(1 + inflation), Entity::isPickable, inflation);
        return hit != null ? hit : new BlockHitResult(to);
    }
}
