// Stand-in for the loader's DatapackBuiltinEntriesProvider: only what tunes_n_tomes calls.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.damagesource.DamageType;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.builder = builder;
        this.modIds = modIds;
    }

    // Each entry of the mods' namespaces as data/<namespace>/<registry>/<name>.json.
    @Override
    public void run() {
        builder.bootstrap((key, value) -> {
            if (modIds.contains(key.location().getNamespace()))
                DataProvider.saveStable(toJson((DamageType) value), output.dataJson(key.registry().getPath(), key.location()));
        });
    }

    // Damage types are the only entries built here; fields in sorted order.
    private static JsonObject toJson(DamageType type) {
        // Writes only these three fields; the game's codec also writes effects and death message
        // type when they are not default.
        JsonObject json = new JsonObject();
        json.addProperty("exhaustion", type.exhaustion());
        json.addProperty("message_id", type.msgId());
        json.addProperty("scaling", type.scaling().name().toLowerCase(Locale.ROOT));
        return json;
    }
}
