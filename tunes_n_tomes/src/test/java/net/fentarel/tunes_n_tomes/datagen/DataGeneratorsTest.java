/*
 * Runs data generation into a temporary folder and checks that it writes exactly the two listed
 * files. Each one must match the copy under src/generated/resources as text. A walk over the
 * output then counts regular files, so any extra generated file fails the test.
 */
package net.fentarel.tunes_n_tomes.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

class DataGeneratorsTest {
    @Test
    void generationWritesTheCommittedFiles(@TempDir Path out) throws Exception {
        GameHost.runData(out);
        List<String> files = List.of("data/tunes_n_tomes/damage_type/melody_magic.json", "data/tunes_n_tomes/tags/item/melody_focus.json");
        for (String file : files)
            assertEquals(Files.readString(Path.of("src/generated/resources", file)), Files.readString(out.resolve(file)), file);
        try (Stream<Path> written = Files.walk(out)) {
            assertEquals(files.size(), written.filter(Files::isRegularFile).count());
        }
    }
}
