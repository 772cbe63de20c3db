// Stand-in for the game's PlayerRenderer: only what tunes_n_tomes calls.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class PlayerRenderer extends EntityRenderer<AbstractClientPlayer> {
    /**
     * Has no slim-arm flag, which the game's constructor takes.
     */
    public PlayerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    // Nothing is drawn.
    public void render(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
    }
}
