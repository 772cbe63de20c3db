// Stand-in for the animation library's GeoItem: only what tunes_n_tomes calls.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends GeoAnimatable {
    void createGeoRenderer(Consumer<GeoRenderProvider> consumer);
}
