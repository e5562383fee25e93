/*
 * Singleton initializer for the serializer's lazy Json. Each invocation asks ModelJsonCodec's
 * shared instance to create a Json.
 */
package privacy.consent;

import app.time.ModelJsonCodec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class JsonProviderLazy extends Lambda implements Function0 {
    public static final JsonProviderLazy INSTANCE = new JsonProviderLazy();

    JsonProviderLazy() {
        super(0);
    }

    @Override
    public final kotlinx.serialization.json.Json invoke() {
        return ModelJsonCodec.instance.createJson();
    }
}
