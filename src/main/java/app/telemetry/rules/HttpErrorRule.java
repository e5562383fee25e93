/*
 * Reports an error-level HTTPError event whenever a response is present and its status is outside
 * 2xx, so an exception with no response never triggers it.
 */
package app.telemetry.rules;

import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Level;

import app.telemetry6.TelemetryResponseMapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

public final class HttpErrorRule extends BaseTelemetryRule {

    public HttpErrorRule(TelemetryResponseMapper conversionHelper) {
        super(Level.Error, Cause.HTTPError, conversionHelper);
        Intrinsics.checkNotNullParameter(conversionHelper, "conversionHelper");
    }

    /**
     * Bit 1 of i replaces the given mapper with a new TelemetryResponseMapper; the no-argument
     * constructor sets that bit, so it always gets a fresh mapper.
     */
    public HttpErrorRule(TelemetryResponseMapper conversionHelper, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new TelemetryResponseMapper() : conversionHelper);
    }

    public HttpErrorRule() {
        this((TelemetryResponseMapper) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    protected boolean shouldReport(Response response, Throwable error) {
        return response != null && !response.isSuccessful();
    }
}
