/*
 * Registers the mod's sixteen spells with the Iron's Spellbooks spell registry under the
 * "tunes_n_tomes" namespace, all through one deferred register. Each constant builds its spell
 * object once, while the class is initialized. It then registers a supplier that returns that same
 * object under the spell's own name. The register method must be handed the mod event bus before
 * registration runs. Calling it is also the class's first use, so every spell entry is already
 * queued by the time the register is attached.
 */
package net.fentarel.tunes_n_tomes.registry;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.function.Supplier;

import net.fentarel.tunes_n_tomes.spells.CelestialChantSpell;
import net.fentarel.tunes_n_tomes.spells.ChordBlastSpell;
import net.fentarel.tunes_n_tomes.spells.ClamorNoteSpell;
import net.fentarel.tunes_n_tomes.spells.CrescendoSpell;
import net.fentarel.tunes_n_tomes.spells.DalSegnoSpell;
import net.fentarel.tunes_n_tomes.spells.EncoreSpell;
import net.fentarel.tunes_n_tomes.spells.FortissimoSpell;
import net.fentarel.tunes_n_tomes.spells.GrandFinaleSpell;
import net.fentarel.tunes_n_tomes.spells.HarmonicAriaSpell;
import net.fentarel.tunes_n_tomes.spells.HymnOfHopeSpell;
import net.fentarel.tunes_n_tomes.spells.PiercingSoloSpell;
import net.fentarel.tunes_n_tomes.spells.RhapsodySpell;
import net.fentarel.tunes_n_tomes.spells.SerenadeSpell;
import net.fentarel.tunes_n_tomes.spells.SlumberNoteSpell;
import net.fentarel.tunes_n_tomes.spells.SonataSpell;
import net.fentarel.tunes_n_tomes.spells.SwiftMelodySpell;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TSpellRegistry {
    /**
     * Declared above the spell constants because static fields initialize top to bottom. Below
     * them, it would still be null when the first registerSpell call runs.
     */
    public static final DeferredRegister<AbstractSpell> SPELLS =
            DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "tunes_n_tomes");

    public static void register(IEventBus eventBus){
        SPELLS.register(eventBus);
    }

    /**
     * The registry path comes from getSpellName(), so each spell must report a distinct name,
     * since the register rejects a repeated id. The lambda hands back the instance built by the
     * caller rather than making a new spell on each get().
     */
    private static Supplier<AbstractSpell> registerSpell(AbstractSpell spell){
        return SPELLS.register(spell.getSpellName(), () -> spell);
    }

    public static final Supplier<AbstractSpell> CHORD_BLAST_SPELL = registerSpell(new ChordBlastSpell());
    public static final Supplier<AbstractSpell> CRESCENDO_SPELL = registerSpell(new CrescendoSpell());
    public static final Supplier<AbstractSpell> GRAND_FINALE_SPELL = registerSpell(new GrandFinaleSpell());
    public static final Supplier<AbstractSpell> CELESTIAL_CHANT_SPELL = registerSpell(new CelestialChantSpell());
    public static final Supplier<AbstractSpell> RHAPSODY_SPELL = registerSpell(new RhapsodySpell());
    public static final Supplier<AbstractSpell> SONATA_SPELL = registerSpell(new SonataSpell());
    public static final Supplier<AbstractSpell> SERENADE_SPELL = registerSpell(new SerenadeSpell());
    public static final Supplier<AbstractSpell> DAL_SEGNO_SPELL = registerSpell(new DalSegnoSpell());
    public static final Supplier<AbstractSpell> ENCORE_SPELL = registerSpell(new EncoreSpell());
    public static final Supplier<AbstractSpell> FORTISSIMO_SPELL = registerSpell(new FortissimoSpell());
    public static final Supplier<AbstractSpell> SWIFT_MELODY_SPELL = registerSpell(new SwiftMelodySpell());
    public static final Supplier<AbstractSpell> HYMN_OF_HOPE_SPELL = registerSpell(new HymnOfHopeSpell());
    public static final Supplier<AbstractSpell> SLUMBER_NOTE_SPELL = registerSpell(new SlumberNoteSpell());
    public static final Supplier<AbstractSpell> CLAMOR_NOTE_SPELL = registerSpell(new ClamorNoteSpell());
    public static final Supplier<AbstractSpell> HARMONIC_ARIA_SPELL = registerSpell(new HarmonicAriaSpell());
    public static final Supplier<AbstractSpell> PIERCING_SOLO_SPELL = registerSpell(new PiercingSoloSpell());
}
