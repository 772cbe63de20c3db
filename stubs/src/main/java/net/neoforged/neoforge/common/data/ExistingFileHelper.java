// Stand-in for the loader's ExistingFileHelper: only what tunes_n_tomes calls.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
