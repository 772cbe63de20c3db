package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.damage.DamageSources;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Continuous cast: a bard song plays for the cast, and each cast tick damages every living
 * entity around the caster that is not its ally.
 */
public class SonataSpell extends BardSongSpell {
    public SonataSpell() {
        // Spell power is the damage of each cast tick.
        super("sonata", 15.0, 2);
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        float damage = getSpellPower(spellLevel, entity);
        for (LivingEntity target : around(world, entity)) {
            if (target != entity && !target.isAlliedTo(entity)) DamageSources.applyDamage(target, damage, getDamageSource(entity));
        }
        noteParticles(world, entity);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
