/*
 * Reports resource-level web errors as warning-level network telemetry events while the device is
 * online. It mirrors OfflineNetworkErrorReporter, differing only in the level and in the negated
 * connectivity test. The base class turns a true shouldReport into the event.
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

public final class OnlineNetworkWarningReporter extends WebErrorReporter {
    /**
     * Asked on every shouldReport call, so the decision uses connectivity at that moment.
     */
    private final NetworkStatusInteractor networkStatusInteractor;

    public OnlineNetworkWarningReporter(NetworkStatusInteractor networkStatusInteractor,
        WebViewTelemetryConverter converter) {
        super(Level.Warning, Cause.NetworkError, converter);
        Intrinsics.checkNotNullParameter(networkStatusInteractor, "networkStatusInteractor");
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.networkStatusInteractor = networkStatusInteractor;
    }

    @Override
    protected boolean shouldReport(WebResourceResponse errorResponse,
        WebResourceError error,
        SslError sslError) {
        // Needs a WebResourceError as well, so HTTP status or SSL failures alone never produce
        // this warning.
        return networkStatusInteractor.isOnline() && error != null;
    }
}
