// Stand-in for the loader's IPayloadHandler: only what tunes_n_tomes calls.
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
