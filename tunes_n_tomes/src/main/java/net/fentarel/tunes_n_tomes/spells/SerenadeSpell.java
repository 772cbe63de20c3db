package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Continuous cast like the sonata, but each cast tick heals the caster and its allies around it.
 */
public class SerenadeSpell extends BardSongSpell {
    public SerenadeSpell() {
        // Spell power is the health restored each cast tick.
        super("serenade", 20.0, 1);
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        float heal = getSpellPower(spellLevel, entity);
        for (LivingEntity target : around(world, entity)) {
            if (target == entity || target.isAlliedTo(entity)) target.heal(heal);
        }
        noteParticles(world, entity);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(Component.translatable("ui.irons_spellbooks.healing", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
