/*
 * Reads config from Firebase Remote Config. The string stored under a key is parsed by the shared
 * Gson, either into a Map or into the requested class. A blank value or any parse error returns
 * null instead of throwing, so callers must treat null as no usable remote value.
 */
package app.config3;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.text.StringsKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;

public final class RemoteConfigStore implements ConfigStore {
    /**
     * Never assigned, so isPersistent reports false and this store counts as non-persistent.
     */
    private boolean persistent;
    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigStore(FirebaseRemoteConfig remoteConfig) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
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
        String json = this.remoteConfig.getString(key);
        Intrinsics.checkNotNullExpressionValue(json, "remoteConfig.getString(key)");
        // Blank or whitespace-only strings count as missing, so Gson never receives them and no
        // default instance is built.
        if (StringsKt.isBlank(json)) {
            return null;
        }
        try {
            // Unlike the preferences store, no defaults are merged in; only the keys present in
            // the remote JSON appear in the map.
            map = ConfigSerializer.instance.getGson().fromJson(json, Map.class);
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
        String json = this.remoteConfig.getString(key);
        Intrinsics.checkNotNullExpressionValue(json, "remoteConfig.getString(key)");
        if (StringsKt.isBlank(json)) {
            return null;
        }
        try {
            // getJavaClass turns the Kotlin class into the Java Class that Gson needs as its
            // target type.
            obj = ConfigSerializer.instance.getGson().fromJson(json, JvmClassMappingKt.getJavaClass(type));
        } catch (Throwable th) {
            obj = null;
        }
        return obj;
    }
}
