// Stand-in for the loader's ServerStartingEvent: only what tunes_n_tomes calls.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
}
