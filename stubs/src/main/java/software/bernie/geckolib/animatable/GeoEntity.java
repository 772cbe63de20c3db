// Stand-in for the animation library's GeoEntity: only what tunes_n_tomes calls.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
