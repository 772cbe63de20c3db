/*
 * Gives the blue bird and segno marker entity types their default attribute sets when NeoForge
 * fires the attribute creation event on the mod bus.
 */
package net.fentarel.tunes_n_tomes.setup;

import net.fentarel.tunes_n_tomes.entity.rhapsody.BlueBirdEntity;
import net.fentarel.tunes_n_tomes.entity.segno_marker.SegnoMarkerEntity;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@EventBusSubscriber(modid = "tunes_n_tomes", bus = EventBusSubscriber.Bus.MOD)
public class CommonSetup {

    @SubscribeEvent
    public static void onAttributeCreate(EntityAttributeCreationEvent event) {
        // Each attribute set is built from that entity's prepareAttributes builder, and build()
        // fixes it into the map stored for the type, so attribute changes belong in
        // prepareAttributes itself.
        event.put(TEntityRegistry.BLUE_BIRD.get(), BlueBirdEntity.prepareAttributes().build());
        event.put(TEntityRegistry.SEGNO_MARKER.get(), SegnoMarkerEntity.prepareAttributes().build());
    }

}
