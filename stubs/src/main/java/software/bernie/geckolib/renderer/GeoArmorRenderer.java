// Stand-in for the animation library's GeoArmorRenderer: only what tunes_n_tomes calls.
package software.bernie.geckolib.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> {
    public final GeoModel<T> model;

    /**
     * Only keeps the model; the library's renderer also draws the armor.
     */
    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }
}
