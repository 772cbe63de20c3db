/*
 * Draws a SegnoMarkerEntity in one of two ways, chosen each frame by its synced resonating flag.
 * Normally it draws the GeckoLib segno model at full brightness, with a glow layer and a
 * translucent render type. While resonating, it draws a copy of its owner player through the
 * client's player renderer, turned by the marker's rotation angle. In that case nothing is drawn
 * if the owner UUID is unset, the owner is not in the client's level, or the renderer returned is
 * not a PlayerRenderer.
 */
package net.fentarel.tunes_n_tomes.entity.segno_marker;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class SegnoMarkerRenderer extends GeoEntityRenderer<SegnoMarkerEntity> {

    public SegnoMarkerRenderer(EntityRendererProvider.Context context) {
        super(context, new SegnoMarkerModel());
        this.shadowRadius = 0f;
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Override
    public void render(SegnoMarkerEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        // Check if the entity is resonating
        if (entity.isResonating()) {
            renderAsOwner(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        } else {
            // The incoming packedLight is swapped for FULL_BRIGHT, so the segno looks the same in
            // dark and lit places.
            super.render(entity, entityYaw, partialTick, poseStack, bufferSource, LightTexture.FULL_BRIGHT);
        }
    }

    /**
     * Renders the marker identical to the owner player.
     */
    private void renderAsOwner(SegnoMarkerEntity entity, float entityYaw, float partialTick,
                               PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        UUID ownerUUID = entity.getOwnerUUID();

        if (ownerUUID == null) return; // ownerless safety

        Player ownerPlayer = entity.level().getPlayerByUUID(ownerUUID);
        // Only a player loaded in this client's level can be copied, so an absent owner leaves the
        // marker invisible for that frame.
        if (!(ownerPlayer instanceof AbstractClientPlayer owner)) return;

        EntityRenderDispatcher dispatcher = Minecraft.getInstance().getEntityRenderDispatcher();
        // The dispatcher returns the renderer it uses for this player, which is then checked to be
        // a PlayerRenderer before drawing.
        EntityRenderer<? super AbstractClientPlayer> ownerRenderer = dispatcher.getRenderer(owner);

        if (ownerRenderer instanceof PlayerRenderer playerRenderer) {
            // The push here and the pop below keep the extra rotation from affecting anything
            // drawn later with this stack.
            poseStack.pushPose();

            // Smooth rotation interpolation
            float rotation = entity.getRotationAngle() + (partialTick * 2.0f);
            // tick() raises the angle by 2 degrees per tick, so partialTick*2 fills in between
            // ticks: angle 90 at partialTick 0.25 gives 90.5.
            poseStack.mulPose(Axis.YP.rotationDegrees(rotation));

            // The owner is drawn with the marker's pose stack, yaw and light, so the copy appears
            // where the marker is.
            playerRenderer.render(owner, entityYaw, partialTick, poseStack, bufferSource, packedLight);

            poseStack.popPose();
        }
    }

    @Override
    public RenderType getRenderType(SegnoMarkerEntity animatable, ResourceLocation texture,
                                    @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Translucent rendering lets the alpha in the segno texture show through.
        return RenderType.entityTranslucent(texture);
    }

    @Override
    public ResourceLocation getTextureLocation(SegnoMarkerEntity entity) {
        return this.model.getTextureResource(entity);
    }
}
