/*
 * Config store that holds no data. It ignores the key and builds every result from a fresh default
 * instance of the requested class, which Kotlin reflection creates. Any failure becomes null
 * rather than an exception.
 */
package app.config3;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import kotlin.reflect.full.KClasses;

public final class InMemoryConfigStore implements ConfigStore {
    /**
     * Never assigned, so isPersistent reports false.
     */
    private boolean persistent;

    @Override
    public boolean isPersistent() {
        return this.persistent;
    }

    @Override
    public Map getMap(String key, KClass type) {
        Map map;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        try {
            // The default instance is round-tripped through Gson to turn its fields into a plain
            // Map. A class that cannot be instantiated or serialized gives null.
            map = ConfigSerializer.instance.getGson().fromJson(ConfigSerializer.instance.getGson().toJson(KClasses.createInstance(type)), Map.class);
        } catch (Throwable th) {
            map = null;
        }
        return map;
    }

    @Override
    public Object getValue(String key, KClass type) {
        Object obj;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        try {
            // The key plays no part; two calls with different keys return equal defaults.
            obj = KClasses.createInstance(type);
        } catch (Throwable th) {
            obj = null;
        }
        return obj;
    }
}
