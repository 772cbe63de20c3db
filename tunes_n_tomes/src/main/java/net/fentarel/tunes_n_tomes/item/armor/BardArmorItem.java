/*
 * Defines an armor item with leather material stats and a stack size of 1, whose look comes from a
 * GeckoLib armor renderer. createGeoRenderer gives GeckoLib a provider that builds the renderer
 * through the overridable createRenderer on the first request and returns that same instance
 * afterwards. Because of this, a subclass only needs to override createRenderer to change the
 * model. No animation controllers are registered, so the armor is drawn without animation.
 */
package net.fentarel.tunes_n_tomes.item.armor;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.fentarel.tunes_n_tomes.entity.armor.BardArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * One piece of the bard set; the slot comes from the type given at registration. Drawn with
 * BardArmorModel.
 */
public class BardArmorItem extends ArmorItem implements GeoItem {
    /**
     * One cache per item type, created with this item as the animatable.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BardArmorItem(ArmorItem.Type type) {
        // The leather material supplies defence, durability and repair item; stacksTo(1) keeps
        // each piece unstackable.
        super(ArmorMaterials.LEATHER, type, new Properties().stacksTo(1));
    }

    /**
     * Factory hook called only by the provider below; MelodicMasteryArmorItem overrides it to swap
     * in its own model.
     */
    protected GeoArmorRenderer<?> createRenderer() {
        return new GeoArmorRenderer<>(new BardArmorModel());
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // Cached per provider and shared by every call, whatever the wearer or slot.
            private GeoArmorRenderer<?> renderer;

            // Built on first use, on the client only.
            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack,
                    @Nullable EquipmentSlot equipmentSlot, @Nullable HumanoidModel<T> original) {
                if (renderer == null) renderer = createRenderer();
                return renderer;
            }
        });
    }

    /**
     * Left empty, so the armor plays no animations.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
