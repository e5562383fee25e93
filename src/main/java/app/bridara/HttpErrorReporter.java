/*
 * Reports HTTP responses with failing status codes as error-level HTTP telemetry events. A 401 is
 * left to AuthenticationErrorReporter, so each response goes to at most one of the two. The base
 * class calls shouldReport and builds the event.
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

public final class HttpErrorReporter extends WebErrorReporter {
    public HttpErrorReporter(WebViewTelemetryConverter converter) {
        super(Level.Error, Cause.HTTPError, converter);
        Intrinsics.checkNotNullParameter(converter, "converter");
    }

    // Reports any status outside 200..399 except 401.
    @Override
    protected boolean shouldReport(WebResourceResponse errorResponse,
        WebResourceError error,
        SslError sslError) {
        // Without a response there is no status to test, so failures that carry only a resource or
        // SSL error are skipped.
        if (errorResponse == null) {
            return false;
        }
        boolean isError = false;
        // Skipping 401 keeps an authentication failure from also being reported as a generic HTTP
        // error.
        if (errorResponse.getStatusCode() != 401) {
            int statusCode = errorResponse.getStatusCode();
            // For example, 404 or 500 sets isError, while 200 and 302 fall inside the range and
            // leave it false.
            if (!(200 <= statusCode && statusCode < 400)) {
                isError = true;
            }
        }
        return isError;
    }

    // Bit 1 of the mask selects a default converter instead of the given one.
    public HttpErrorReporter(WebViewTelemetryConverter converter, int mask,
        DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new WebViewTelemetryConverter() : converter);
    }

    public HttpErrorReporter() {
        // Bit 1 makes the delegating constructor build a default converter in place of the null.
        this((WebViewTelemetryConverter)null, 1, (DefaultConstructorMarker)null);
    }
}
