/*
 * Moves a player caster to the nearest of its sound markers in one instant, single-level cast. It
 * dismounts the caster first, clears its fall distance and additional cast data, and plays the
 * teleport sound at both the start and end points. A caster that is not a server player, or has no
 * marker, gets no teleport, but the base cast handling still runs.
 */
package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;

import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.fentarel.tunes_n_tomes.util.SoundMarkerManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// Teleports the caster to its closest sound marker, as the Swift Melody recast does.
public class DalSegnoSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "dal_segno");
    private final DefaultConfig defaultConfig;

    public DalSegnoSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.UNCOMMON)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(1)
                .setCooldownSeconds(10.0)
                .build();

        // One level and no per-level cost, so mana is always 30; no spell power is set because
        // nothing here reads it.
        this.baseManaCost = 30;

        this.castTime = 0;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // The marker lookup takes a ServerPlayer, so mobs and client-side calls end up with null.
        Vec3 endingPos = entity instanceof ServerPlayer player ? SoundMarkerManager.getClosestMarkerPosition(player) : null;
        if (endingPos != null) {
            // Saved first, since after the teleport position() is already the marker.
            Vec3 startingPos = entity.position();
            // A rider is dismounted so the teleport moves the caster alone.
            if (entity.isPassenger()) {
                entity.stopRiding();
            }

            Utils.handleSpellTeleport(this, entity, endingPos);
            // Fall distance built up before the jump would otherwise count when landing at the
            // marker.
            entity.resetFallDistance();
            playerMagicData.resetAdditionalCastData();

            // Played at both ends with no excluded player, so listeners at either spot hear it.
            world.playSound(null, startingPos.x, startingPos.y, startingPos.z, TSoundRegistry.DAL_SEGNO.get(), entity.getSoundSource(), 2.0f, 1.0f);
            world.playSound(null, endingPos.x, endingPos.y, endingPos.z, TSoundRegistry.DAL_SEGNO.get(), entity.getSoundSource(), 2.0f, 1.0f);
        }

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }
}
