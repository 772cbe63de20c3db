// Stand-in for the game's PoseStack: only what tunes_n_tomes calls. Nothing is drawn, so no matrices are kept.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

public class PoseStack {
    public void pushPose() {
    }

    public void popPose() {
    }

    public void mulPose(Quaternionf rotation) {
    }
}
