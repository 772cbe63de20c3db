// Stand-in host: the loader's data run for tunes_n_tomes.
package standin;

import java.nio.file.Path;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class DataRun {
    // Posts GatherDataEvent on the mod bus, then runs the providers its subscribers added into out.
    public static void run(IEventBus modBus, Path out) {
        DataGenerator generator = new DataGenerator(out);
        modBus.post(new GatherDataEvent(generator));
        generator.run();
    }
}
