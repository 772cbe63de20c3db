// Stand-in for the game's PlayerRenderer: only what tunes_n_tomes calls.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends EntityRenderer<AbstractClientPlayer> {
    public AbstractClientPlayer lastRendered;

    public PlayerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        lastRendered = player;
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractClientPlayer player) {
        return null;
    }
}
