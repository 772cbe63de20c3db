// Stand-in for the game's HumanoidModel: only what tunes_n_tomes calls.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
}
