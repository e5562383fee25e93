/*
 * Reports resource-level web errors as error-level network telemetry events, but only while the
 * device is offline. The NetworkStatusInteractor is asked about connectivity on each call, not
 * once at construction. OnlineNetworkWarningReporter tests the opposite online state for the same
 * kind of error.
 */
package app.bridara;

import android.net.http.SslError;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;

import app.telemetry6.WebViewTelemetryConverter;

import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Level;

import kotlin.jvm.internal.Intrinsics;

import telemetry.NetworkStatusInteractor;

public final class OfflineNetworkErrorReporter extends WebErrorReporter {
    /**
     * Queried anew on every shouldReport call, so the result follows live connectivity.
     */
    private final NetworkStatusInteractor networkStatusInteractor;

    public OfflineNetworkErrorReporter(NetworkStatusInteractor networkStatusInteractor,
        WebViewTelemetryConverter converter) {
        super(Level.Error, Cause.NetworkError, converter);
        Intrinsics.checkNotNullParameter(networkStatusInteractor, "networkStatusInteractor");
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.networkStatusInteractor = networkStatusInteractor;
    }

    @Override
    protected boolean shouldReport(WebResourceResponse errorResponse,
        WebResourceError error,
        SslError sslError) {
        // Both conditions must hold, so an offline HTTP-only or SSL-only failure is not reported
        // here.
        return !networkStatusInteractor.isOnline() && error != null;
    }
}
