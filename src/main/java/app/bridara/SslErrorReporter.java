/*
 * Reports any SSL failure as an error-level SSL telemetry event. It ignores the response and
 * resource error and tests only for an SslError. When the base class builds the message, the SSL
 * primary error code is used only if there is no response reason phrase and no error description.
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

public final class SslErrorReporter extends WebErrorReporter {
    public SslErrorReporter(WebViewTelemetryConverter converter) {
        super(Level.Error, Cause.SSLError, converter);
        Intrinsics.checkNotNullParameter(converter, "converter");
    }

    @Override
    protected boolean shouldReport(WebResourceResponse errorResponse,
        WebResourceError error,
        SslError sslError) {
        // Presence alone decides, whatever kind of SSL failure was raised.
        return sslError != null;
    }

    // Bit 1 of the mask selects a default converter instead of the given one.
    public SslErrorReporter(WebViewTelemetryConverter converter, int mask,
        DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new WebViewTelemetryConverter() : converter);
    }

    public SslErrorReporter() {
        // Bit 1 makes the delegating constructor substitute a new default converter for the null.
        this((WebViewTelemetryConverter)null, 1, (DefaultConstructorMarker)null);
    }
}
