/*
 * Singleton that turns an error body string into an LrErrorResponse.
 */
package app.startup2;

import com.rensavel.weathereyeandroid.unified.authentication.model.LrErrorResponse;

import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LrErrorParser {
    public static final LrErrorParser INSTANCE = new LrErrorParser();

    private LrErrorParser() {
    }

    @NotNull
    public final LrErrorResponse parseErrorResponse(@NotNull Json json, @NotNull String string) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(string, "string");
        // Decoding follows the caller's Json configuration, such as whether unknown keys are
        // ignored; text that does not fit the serializer makes decodeFromString throw.
        return json.decodeFromString(LrErrorResponse.Companion.serializer(), string);
    }
}
