// Stand-in for the game's DataProvider: only what tunes_n_tomes calls.
package net.minecraft.data;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface DataProvider {
    void run();

    static void saveStable(JsonElement json, Path path) {
        try {
            Files.createDirectories(path.getParent());
            // Compact JSON; the game's output is sorted and indented.
            Files.writeString(path, json + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
