// Stand-in for the animation library's AutoGlowingGeoLayer: only what tunes_n_tomes calls.
package software.bernie.geckolib.renderer.layer;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AutoGlowingGeoLayer<T extends GeoAnimatable> {
    public final GeoEntityRenderer<?> renderer;

    public AutoGlowingGeoLayer(GeoEntityRenderer<?> renderer) {
        this.renderer = renderer;
    }
}
