/*
 * Reports a failed web load as an error-level authentication telemetry event only when the HTTP
 * response has status 401. The base class builds the event from the level and cause fixed here
 * once shouldReport agrees. HttpErrorReporter excludes 401, so the two never both claim one
 * response.
 */
package app.bridara;

import android.net.http.SslError;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;

import app.telemetry6.WebViewTelemetryConverter;

import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Level;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationErrorReporter extends WebErrorReporter {
    public AuthenticationErrorReporter(WebViewTelemetryConverter converter) {
        super(Level.Error, Cause.AuthenticationError, converter);
        // The super call already rejects a null converter, so this check only repeats it.
        Intrinsics.checkNotNullParameter(converter, "converter");
    }

    @Override
    protected boolean shouldReport(WebResourceResponse errorResponse,
        WebResourceError error,
        SslError sslError) {
        // A null response gives false, so failures that carry only a WebResourceError or an
        // SslError are not reported here.
        return errorResponse != null && errorResponse.getStatusCode() == 401;
    }

    // Bit 1 of the mask selects a default converter instead of the given one.
    public AuthenticationErrorReporter(WebViewTelemetryConverter converter, int mask,
        DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new WebViewTelemetryConverter() : converter);
    }

    public AuthenticationErrorReporter() {
        // Setting bit 1 swaps the null for a new default converter before the main constructor's
        // not-null check runs.
        this((WebViewTelemetryConverter)null, 1, (DefaultConstructorMarker)null);
    }
}
