/*
 * Registers the one network payload the mod uses, a server-to-client sync of sound marker data,
 * under the "tunes_n_tomes" channel with version "1.0.0".
 */
package net.fentarel.tunes_n_tomes.setup;

import net.fentarel.tunes_n_tomes.network.SyncSoundMarkerDataPacket;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, modid = "tunes_n_tomes")
public class PayloadHandler {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event){
        // optional() lets a connection go ahead even when the other side lacks this channel.
        // playToClient means only the server sends this payload: STREAM_CODEC decodes it, and
        // handling goes to the packet's static handle method.
        final PayloadRegistrar payloadRegistrar = event.registrar("tunes_n_tomes")
                .versioned("1.0.0")
                .optional();

        payloadRegistrar.playToClient(
                SyncSoundMarkerDataPacket.TYPE,
                SyncSoundMarkerDataPacket.STREAM_CODEC,
                (packet, context) -> SyncSoundMarkerDataPacket.handle(packet, context)
        );
    }
}
