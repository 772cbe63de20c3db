// Stand-in for the loader's FMLCommonSetupEvent: only what tunes_n_tomes calls.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    public final List<Runnable> enqueued = new ArrayList<>();

    /**
     * Only stores the work; the returned future never completes.
     */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        enqueued.add(work);
        return new CompletableFuture<>();
    }
}
