/*
 * GeckoLib model for the fourth strings entity. It returns fixed geometry, animation and texture
 * locations, so every instance looks the same whatever its state. After the library's own
 * per-frame animation step, it pops the transform stack, but only while the client is not paused.
 * The texture path matches the other strings models, and only the geometry and animation files
 * differ.
 */
package net.fentarel.tunes_n_tomes.entity.ult_strings;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.TransformStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class UltStrings4EntityModel extends GeoModel<UltStrings4Entity> {
    public final static ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/strings4.geo.json");
    public final static ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/strings4.animation.json");
    public final static ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/ult_strings.png");

    /**
     * Belongs to this model instance. The renderer builds exactly one model, so every entity of
     * this type drawn by that renderer shares this stack.
     */
    protected TransformStack transformStack = new TransformStack();

    @Override
    public ResourceLocation getModelResource(UltStrings4Entity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(UltStrings4Entity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(UltStrings4Entity animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(UltStrings4Entity entity, long instanceId, AnimationState<UltStrings4Entity> animationState) {
        super.setCustomAnimations(entity, instanceId, animationState);
        // While paused, the method returns right after the base animation step and the stack is
        // left as it was until play resumes.
        if (Minecraft.getInstance().isPaused()) {
            return;
        }
        transformStack.popStack();
    }
}
