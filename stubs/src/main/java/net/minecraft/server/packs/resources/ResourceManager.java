// Stand-in for the game's ResourceManager: only what tunes_n_tomes calls.
package net.minecraft.server.packs.resources;

public class ResourceManager {
}
