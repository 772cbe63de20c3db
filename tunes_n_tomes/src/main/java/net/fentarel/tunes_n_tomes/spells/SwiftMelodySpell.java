/*
 * Implements an instant two-step teleport spell. The first cast raycasts ahead, drops a segno
 * marker where the ray stops, and opens a recast window. The recast moves the caster to the last
 * marker id in their marker list. Marker ids live in the player's sound-marker attachment and are
 * capped by the configured maximum; every change is pushed to the client as a count-and-max
 * packet. Travel distance is spell power scaled by the caster's soft-capped power multiplier, and
 * the tooltip shows the same figure.
 */
package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.AnimationHolder;
import io.redspace.ironsspellbooks.api.util.RaycastBuilder;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerRecasts;
import io.redspace.ironsspellbooks.capabilities.magic.RecastInstance;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.fentarel.tunes_n_tomes.TunesNTomesConfig;
import net.fentarel.tunes_n_tomes.data.PlayerSoundMarkerData;
import net.fentarel.tunes_n_tomes.entity.segno_marker.SegnoMarkerEntity;
import net.fentarel.tunes_n_tomes.network.SyncSoundMarkerDataPacket;
import net.fentarel.tunes_n_tomes.registry.TAttachmentRegistry;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class SwiftMelodySpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "swift_melody");
    private final DefaultConfig defaultConfig;

    /**
     * Three levels with a three-second cooldown; power starts at 10 and grows by 10 per level,
     * mana starts at 20 and grows by 5.
     */
    public SwiftMelodySpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.UNCOMMON)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(3)
                .setCooldownSeconds(3.0)
                .build();

        this.baseSpellPower = 10;
        this.spellPowerPerLevel = 10;

        this.baseManaCost = 20;
        this.manaCostPerLevel = 5;

        // Zero cast time matches the INSTANT cast type returned below.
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
    public Optional<SoundEvent> getCastStartSound() {
        // Both default cast sounds are empty because onCast plays its own clef and dal segno
        // sounds at chosen positions.
        return Optional.empty();
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }

    @Override
    public int getRecastCount(int spellLevel, @Nullable LivingEntity entity) {
        // Fixed at two for every level and caster; this value is passed into the RecastInstance
        // built on the first cast.
        return 2;
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Whether a recast for this spell is already active picks the branch: none means place a
        // marker, otherwise teleport.
        PlayerRecasts recasts = playerMagicData.getPlayerRecasts();
        PlayerSoundMarkerData markerData = entity.getData(TAttachmentRegistry.SOUND_MARKER_DATA.get());

        if (!recasts.hasRecastForSpell(this)) {
            // Blocks stop the ray, and entity boxes are inflated by 0.25 so near misses still
            // count as entity hits; range comes from getDistance.
            HitResult raycastResult = RaycastBuilder.begin(world, entity)
                    .range(getDistance(spellLevel, entity))
                    .checkForBlocks(true)
                    .bbInflation(0.25f)
                    .build();

            Vec3 stopPos;
            // An entity hit stops at that entity's position; otherwise the point is pulled back
            // one unit along the facing direction, so a block hit at x=10 while facing +x gives
            // x=9.
            if (raycastResult.getType() == HitResult.Type.ENTITY) {
                Entity hitEntity = ((EntityHitResult) raycastResult).getEntity();
                stopPos = hitEntity.position();
            } else {
                stopPos = raycastResult.getLocation().subtract(entity.getForward().normalize());
            }

            // Only server players get a marker; other casters skip placement but still receive the
            // recast instance below.
            if (entity instanceof ServerPlayer serverPlayer) {
                SegnoMarkerEntity marker = new SegnoMarkerEntity(world, serverPlayer);
                marker.setPos(stopPos);
                world.addFreshEntity(marker);

                // Marker management
                int maxMarkers = TunesNTomesConfig.MAX_SOUND_MARKERS.get();
                // addMarker applies the cap and returns an evicted id or null; the evicted entity
                // is discarded from the level so the stored ids and the world stay in step before
                // the sync.
                UUID removedMarkerId = markerData.addMarker(marker.getUUID(), maxMarkers);

                if (removedMarkerId != null) {
                    removeMarkerEntity((ServerLevel) world, removedMarkerId);
                }
                syncMarkerData(serverPlayer);

                // A null player argument sends the clef sound to every nearby listener, the caster
                // included.
                world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), TSoundRegistry.CLEF.get(), entity.getSoundSource(), 2.0f, 1.0f);
            }

            // Registering the recast after placement is what routes the next cast of this spell
            // into the teleport branch.
            RecastInstance recastInstance = new RecastInstance(this.getSpellId(), spellLevel, this.getRecastCount(spellLevel, entity), 100, castSource, null);
            recasts.addRecast(recastInstance, playerMagicData);
        }else {
            // An empty list gives null, so a recast with no markers teleports nowhere and only
            // reaches super.onCast.
            UUID lastMarkerId = markerData.getMarkerIds().isEmpty() ? null : markerData.getMarkerIds().getLast();
            // Runs only on the server, where the marker can be looked up by UUID.
            if (lastMarkerId != null && world instanceof ServerLevel serverLevel) {
                // A marker that was discarded or is not loaded returns null, and the teleport is
                // skipped.
                Entity markerEntity = serverLevel.getEntity(lastMarkerId);
                if (markerEntity != null) {
                    Vec3 endingPos = markerEntity.position();
                    // The start is captured before teleporting so the departure sound plays where
                    // the caster stood.
                    Vec3 startingPos = entity.position();
                    
                    // Dismounting first moves the caster alone instead of leaving them tied to a
                    // vehicle.
                    if (entity.isPassenger()) {
                        entity.stopRiding();
                    }

                    Utils.handleSpellTeleport(this, entity, endingPos);
                    // Clearing fall distance keeps height built up before the jump from counting
                    // after landing.
                    entity.resetFallDistance();
                    playerMagicData.resetAdditionalCastData();

                    world.playSound(null, startingPos.x, startingPos.y, startingPos.z, TSoundRegistry.DAL_SEGNO.get(), entity.getSoundSource(), 2.0f, 1.0f);
                    world.playSound(null, endingPos.x, endingPos.y, endingPos.z, TSoundRegistry.DAL_SEGNO.get(), entity.getSoundSource(), 2.0f, 1.0f);
                }
            }
        }

        // Runs on both branches, whether or not a teleport happened.
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    /**
     * Removes a marker entity from the level
     */
    public static void removeMarkerEntity(ServerLevel level, UUID markerUUID) {
        // Linear scan of all level entities, stopping at the first match; an id with no matching
        // marker changes nothing.
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof SegnoMarkerEntity marker && marker.getUUID().equals(markerUUID)) {
                marker.discard();
                break;
            }
        }
    }

    /**
     * Syncs marker data to the client
     */
    public static void syncMarkerData(ServerPlayer player) {
        // The packet carries only the marker count and the configured maximum, not the ids
        // themselves.
        PlayerSoundMarkerData data = player.getData(TAttachmentRegistry.SOUND_MARKER_DATA.get());
        int max = TunesNTomesConfig.MAX_SOUND_MARKERS.get();
        PacketDistributor.sendToPlayer(player, new SyncSoundMarkerDataPacket(data.getMarkerCount(), max));
    }

    private float getDistance(int spellLevel, LivingEntity sourceEntity){
        // Level-based power is computed with a null entity, so the caster's power enters only
        // once, through the soft-capped multiplier.
        return (float) (Utils.softCapFormula(getEntityPowerMultiplier(sourceEntity)) * getSpellPower(spellLevel, null));
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // The tooltip uses the same getDistance value as the raycast, truncated to one decimal.
        return List.of(Component.translatable("ui.irons_spellbooks.distance", Utils.stringTruncation(getDistance(spellLevel, caster), 1)));
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return AnimationHolder.none();
    }
}
