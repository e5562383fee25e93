/*
 * Holds one process-wide Gson that the config stores use to convert between JSON, maps and typed
 * objects.
 */
package app.config3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class ConfigSerializer {
    public static final ConfigSerializer instance = new ConfigSerializer();
    /**
     * serializeNulls keeps null fields as JSON keys, so default maps still list them.
     */
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    private ConfigSerializer() {
    }

    public final Gson getGson() {
        return gson;
    }
}
