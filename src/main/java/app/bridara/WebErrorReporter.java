/*
 * Holds the shared logic for web-load error reporters. Each subclass fixes a level and a cause and
 * supplies shouldReport. createEvent gives null unless shouldReport accepts the failure; otherwise
 * it builds a TelemetryCaller whose message comes from the first available source. createReport
 * does not consult shouldReport: it converts the request, the response and a lazy clock into a
 * TelemetryNetwork through the given converter.
 */
package app.bridara;

import android.net.http.SslError;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.core.TimeProvider;
import app.telemetry6.TelemetryCaller;
import app.telemetry6.TelemetryNetwork;
import app.telemetry6.TelemetryNetworkConverter;
import app.telemetry6.WebViewTelemetryConverter;

import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.Level;
import com.rensavel.telemetry.schema.Product;

import kotlin.jvm.internal.Intrinsics;

public abstract class WebErrorReporter {

    // Takes precedence over any message derived from the error itself.
    private String message;
    private final Level level;
    private final Cause cause;
    private final WebViewTelemetryConverter converter;

    /**
     * Any of the three may be null, and subclasses must treat null as "not this kind of failure".
     */
    protected abstract boolean shouldReport(WebResourceResponse errorResponse,
        WebResourceError error,
        SslError sslError);

    public WebErrorReporter(Level level, Cause cause, WebViewTelemetryConverter converter) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.level = level;
        this.cause = cause;
        this.converter = converter;
    }

    public final TelemetryCaller createEvent(String code,
        Category category,
        Event event,
        WebResourceResponse errorResponse,
        WebResourceError error,
        SslError sslError,
        Product product) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(event, "event");

        // A null result means this reporter does not apply, so callers must check it before use.
        if (!shouldReport(errorResponse, error, sslError)) return null;

        return new TelemetryCaller(category,
            event,
            cause,
            level,
            resolveMessage(errorResponse != null
                && errorResponse.getReasonPhrase() != null ? errorResponse.getReasonPhrase() :
                (error != null
                    && error.getDescription() != null ? error.getDescription()
                    .toString() :
                    (sslError != null ? Integer.valueOf(sslError.getPrimaryError())
                        .toString() : null))),
            code,
            product,
            null,
            null,
            false,
            768,
            null);
    }

    private String resolveMessage(String defaultMessage) {
        // For example, with message unset and a 401 response that has no reason phrase, no error
        // and no SSL error, the result is "AuthenticationErrorReporter".
        return message != null ? message : defaultMessage != null ? defaultMessage :
            getClass().getSimpleName();
    }

    public final TelemetryNetwork createReport(WebResourceRequest request,
        WebResourceResponse errorResponse, TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");

        // The time is passed as a TimeSupplier, so the converter reads the clock only when it
        // calls the function.
        return TelemetryNetworkConverter.TelemetryNetworkConverterDefaults.toTelemetryNetworkWithDefaults(
            converter,
            new WebViewTelemetryConverter.WebViewTelemetryConverterCompanion.WebViewConversionArguments(request,
                errorResponse,
                new TimeSupplier(timeProvider)),
            null,
            2,
            null
        );
    }
}
