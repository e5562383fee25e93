/*
 * Config store backed by SharedPreferences, where each entry is a JSON string under its key.
 * getValue parses that string into the requested class. getMap returns the saved map laid over the
 * field defaults of a new instance. putMap writes a map back as JSON and removeValue deletes the
 * key. Of the stores shown, it is the only one that reports itself persistent.
 */
package app.config3;

import android.content.SharedPreferences;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.reflect.full.KClasses;

public final class SharedPrefsConfigStore implements ConfigStore {
    private final boolean persistent;
    private final SharedPreferences preferences;

    public SharedPrefsConfigStore(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
        // Fixed to true here, while the in-memory and remote stores leave theirs false.
        this.persistent = true;
    }

    @Override
    public boolean isPersistent() {
        return this.persistent;
    }

    @Override
    public Map getMap(String key, KClass type) {
        Map map;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        // A missing key returns null before any parsing or reflection happens, so absent entries
        // get no defaults at all.
        String json = this.preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // saved values are laid over the defaults of a new instance
            map = ConfigSerializer.instance.getGson().fromJson(json, Map.class);
            // The defaults come from a fresh instance round-tripped to a Map. Because putAll runs
            // afterward, saved keys win: defaults {unit="c", theme="light"} with saved
            // {theme="dark"} give {unit="c", theme="dark"}. Keys found only in the saved JSON are
            // kept as well.
            Object fromJson = ConfigSerializer.instance.getGson().fromJson(ConfigSerializer.instance.getGson().toJson(KClasses.createInstance(type)), Map.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "Serializers.gson.fromJso…tString, Map::class.java)");
            // toMutableMap copies the defaults into a new map so putAll can add to it.
            Map mutableMap = MapsKt.toMutableMap((Map) fromJson);
            Intrinsics.checkNotNullExpressionValue(map, "savedMap");
            mutableMap.putAll(map);
            map = mutableMap;
        } catch (Throwable th) {
            map = null;
        }
        return map;
    }

    @Override
    public Object getValue(String key, KClass type) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        String json = this.preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return ConfigSerializer.instance.getGson().fromJson(json, JvmClassMappingKt.getJavaClass(type));

        } catch (Throwable th) {
            return null;
        }
    }

    public final void removeValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // apply() persists asynchronously, while the in-memory preferences see the removal at
        // once, so a following getString returns null.
        this.preferences.edit().remove(key).apply();
    }

    public final void putMap(String key, Map map) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(map, "map");
        // The map is saved as JSON so getMap and getValue can parse it back; null entries survive
        // because the shared Gson writes nulls.
        this.preferences.edit().putString(key, ConfigSerializer.instance.getGson().toJson(map)).apply();
    }
}
