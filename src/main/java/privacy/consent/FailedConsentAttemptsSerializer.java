/*
 * Converter for an RxSharedPreferences preference that stores FailedConsentAttempts as JSON text.
 * The Json instance comes from JsonProviderLazy on first use and is reused after that.
 */
package privacy.consent;

import com.rensavel.android.features.privacy.model.FailedConsentAttempts;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles serializing and deserializing FailedConsentAttempts.
 */
public final class FailedConsentAttemptsSerializer implements com.f2prateek.rx.preferences2.Preference.Converter {

    /**
     * Kotlin's lazy with no mode argument is synchronized, so concurrent first calls still create
     * a single Json.
     */
    private final Lazy jsonLazy = LazyKt.lazy(JsonProviderLazy.INSTANCE);

    public final kotlinx.serialization.json.Json getJson() {
        return (kotlinx.serialization.json.Json) this.jsonLazy.getValue();
    }

    @Override
    public FailedConsentAttempts deserialize(String serialized) {
        Intrinsics.checkNotNullParameter(serialized, "serialized");
        try {
            kotlinx.serialization.json.Json json = getJson();
            return (FailedConsentAttempts) json.decodeFromString(FailedConsentAttempts.Companion.serializer(), serialized);
        } catch (Exception e) {
            return new FailedConsentAttempts(new HashSet<>());
        }
    }

    public String serializeAttempts(FailedConsentAttempts value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return getJson().encodeToString(FailedConsentAttempts.Companion.serializer(), value);
    }

    @Override
    public String serialize(Object object) {
        // The preference's generic entry point; passing anything other than FailedConsentAttempts
        // fails the cast.
        return serializeAttempts((FailedConsentAttempts) object);
    }
}
