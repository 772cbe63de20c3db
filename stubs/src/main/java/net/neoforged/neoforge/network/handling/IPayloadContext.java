// Stand-in for the loader's IPayloadContext: only what tunes_n_tomes calls.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    CompletableFuture<Void> enqueueWork(Runnable work);

    Player player();
}
