// Stand-in for the loader's Dist: only what tunes_n_tomes calls.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
