/*
 * Builds the single Melody magic school for the Iron's Spells 'n Spellbooks school registry. It
 * combines the mod's focus item tag, spell-power and magic-resist attributes, damage type and that
 * library's gust cast sound into one SchoolType. The SchoolType is built eagerly as the class
 * initialises, and the deferred supplier only hands back that instance.
 */
package net.fentarel.tunes_n_tomes.registry;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.function.Supplier;

import net.fentarel.tunes_n_tomes.datagen.ItemTagProvider;
import net.fentarel.tunes_n_tomes.datagen.TDamageTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TSchoolRegistry {
    public static final ResourceLocation MELODY_RESOURCE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "melody");

    /**
     * This class has no register method. The public SCHOOLS register therefore produces the school
     * only once it is attached to the mod event bus before the registry event.
     */
    public static final DeferredRegister<SchoolType> SCHOOLS = DeferredRegister.create(SchoolRegistry.SCHOOL_REGISTRY_KEY, "tunes_n_tomes");

    /**
     * The name uses the translation key school.tunes_n_tomes.melody tinted RGB 0xcfffd2. Building
     * it here reads TAttributeRegistry and TDamageTypes fields, so those classes initialise when
     * this one loads.
     */
    public static final Supplier<SchoolType> MELODY = registerSchool(
            new SchoolType(
                    MELODY_RESOURCE,
                    ItemTagProvider.MELODY_FOCUS,
                    Component.translatable("school.tunes_n_tomes.melody").withColor(0xcfffd2),
                    TAttributeRegistry.MELODY_SPELL_POWER,
                    TAttributeRegistry.MELODY_MAGIC_RESIST,
                    SoundRegistry.GUST_CAST,
                    TDamageTypes.MELODY_MAGIC
            )
    );

    /**
     * The path of the school's own id becomes the registry name, so MELODY registers as "melody"
     * and matches MELODY_RESOURCE; the supplier returns that same object on every call.
     */
    private static Supplier<SchoolType> registerSchool(SchoolType schoolType) {
        return SCHOOLS.register(schoolType.getId().getPath(), () -> schoolType);
    }
}
