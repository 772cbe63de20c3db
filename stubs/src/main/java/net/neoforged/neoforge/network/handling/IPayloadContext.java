// Stand-in for the loader's IPayloadContext: only what tunes_n_tomes calls.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

public interface IPayloadContext {
    CompletableFuture<Void> enqueueWork(Runnable work);
}
