/*
 * Configures a kotlinx JsonBuilder. Unknown keys in the input are skipped instead of failing the
 * decode, and properties equal to their defaults are still written when encoding.
 */
package app.time;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Builder options applied to the JSON instance created by ModelJsonCodec.
 */
final class JsonConfig extends Lambda implements Function1 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    JsonConfig() {
        super(1);
    }

    public final void invoke(JsonBuilder $this$Json) {
        $this$Json.setIgnoreUnknownKeys(true);
        $this$Json.setEncodeDefaults(true);
    }

    /**
     * Generic entry point that casts its argument to JsonBuilder and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonBuilder) o);
        return Unit.INSTANCE;
    }
}
