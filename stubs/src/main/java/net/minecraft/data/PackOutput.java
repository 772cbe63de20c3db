// Stand-in for the game's PackOutput: only what tunes_n_tomes calls.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    // data/<namespace>/<kind>/<path>.json
    public Path dataJson(String kind, ResourceLocation id) {
        return outputFolder.resolve("data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json");
    }
}
