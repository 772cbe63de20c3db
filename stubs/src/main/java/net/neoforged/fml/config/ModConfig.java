// Stand-in for the loader's ModConfig: only what tunes_n_tomes calls.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
