// Stand-in for the loader's RenderLevelStageEvent: only what tunes_n_tomes calls.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;

    public RenderLevelStageEvent(Stage stage) {
        this.stage = stage;
    }

    public Stage getStage() {
        return stage;
    }

    public enum Stage {
        AFTER_LEVEL
    }
}
