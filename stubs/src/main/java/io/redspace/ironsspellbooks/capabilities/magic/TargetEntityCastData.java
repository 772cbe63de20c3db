// Stand-in for the spell library's TargetEntityCastData: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastData;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class TargetEntityCastData implements ICastData {
    private final UUID targetUUID;

    public TargetEntityCastData(LivingEntity target) {
        targetUUID = target.getUUID();
    }

    public UUID getTargetUUID() { return targetUUID; }

    @Nullable
    public LivingEntity getTarget(ServerLevel level) {
        return level.getEntity(targetUUID) instanceof LivingEntity living ? living : null;
    }
}
