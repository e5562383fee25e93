/*
 * Singleton builder block that ApiServiceFactory passes to Json(Json.Default, ...); it sets
 * ignoreUnknownKeys so that extra fields in responses are ignored.
 */
package app.network3;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class JsonConfigurator extends Lambda implements Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    JsonConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Generic Function1 entry point: it casts its argument to JsonBuilder, runs the typed
        // overload and returns Unit, as a Kotlin lambda must.
        invoke((JsonBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonBuilder $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setIgnoreUnknownKeys(true);
    }
}
