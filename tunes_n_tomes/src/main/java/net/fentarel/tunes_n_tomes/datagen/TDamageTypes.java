/*
 * Holds the key for the melody magic damage type, built in the mod namespace under the damage type
 * registry. During data generation, bootstrap registers its definition with the message id,
 * scaling rule and exhaustion.
 */
package net.fentarel.tunes_n_tomes.datagen;

import net.fentarel.tunes_n_tomes.TunesNTomesMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageType;

public class TDamageTypes {
    public static ResourceKey<DamageType> register(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath(TunesNTomesMod.MODID, name));
    }

    public static final ResourceKey<DamageType> MELODY_MAGIC = register("melody_magic");

    public static void bootstrap(BootstrapContext<DamageType> context) {
        // The key's path "melody_magic" is reused as the message id. Difficulty scaling applies
        // only when a living non-player causes the damage, and an exhaustion of 0.0 means taking
        // this damage costs no hunger.
        context.register(MELODY_MAGIC, new DamageType(
                MELODY_MAGIC.location().getPath(),
                DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER,
                0.0f));
    }
}
