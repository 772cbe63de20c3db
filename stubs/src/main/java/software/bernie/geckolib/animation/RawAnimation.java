// Stand-in for the animation library's RawAnimation: only what tunes_n_tomes calls.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public record RawAnimation(List<Stage> stages) {
    public static RawAnimation begin() {
        return new RawAnimation(new ArrayList<>());
    }

    public RawAnimation thenPlay(String animation) {
        stages.add(new Stage(animation, false));
        return this;
    }

    public RawAnimation thenLoop(String animation) {
        stages.add(new Stage(animation, true));
        return this;
    }

    /**
     * A loop flag here, where the library's stage holds a loop type.
     */
    public record Stage(String animation, boolean loop) {
    }
}
