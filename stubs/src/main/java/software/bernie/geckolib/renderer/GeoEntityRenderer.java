// Stand-in for the animation library's GeoEntityRenderer: only what tunes_n_tomes calls.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;
    public final List<AutoGlowingGeoLayer<T>> layers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoEntityRenderer<T> addRenderLayer(AutoGlowingGeoLayer<T> layer) {
        layers.add(layer);
        return this;
    }

    // Nothing is drawn: runs the animation pass (controllers, then the model's custom animations).
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManager().controllers.values()) {
            controller.process(entity.tickCount + partialTick);
        }
        // The state passed here has a null controller and none of the library's limb, movement or
        // partial-tick data, so getController gives null.
        model.setCustomAnimations(entity, entity.getId(), new AnimationState<>(null));
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource,
                                    float partialTick) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public ResourceLocation getTextureLocation(T entity) {
        return model.getTextureResource(entity);
    }
}
