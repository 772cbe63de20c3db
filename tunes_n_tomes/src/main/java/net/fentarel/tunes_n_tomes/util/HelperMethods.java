package net.fentarel.tunes_n_tomes.util;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.tags.TagKey;

public class HelperMethods {
    /**
     * True when the spell's registry entry is in the tag.
     */
    public static boolean isSpellInTag(AbstractSpell spell, TagKey<AbstractSpell> tag) {
        return SpellRegistry.REGISTRY.wrapAsHolder(spell).is(tag);
    }
}
