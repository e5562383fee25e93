/*
 * Reports a warning-level NetworkError event for a network exception raised while the device
 * reports itself online. This is the counterpart of OfflineNetworkErrorRule, which shares the
 * cause at error level.
 */
package app.telemetry.rules;

import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Level;

import app.network3.NetworkErrors;
import app.telemetry6.TelemetryResponseMapper;
import kotlin.jvm.internal.Intrinsics;
import telemetry.NetworkStatusInteractor;

import okhttp3.Response;

public final class OnlineNetworkWarningRule extends BaseTelemetryRule {

    private final NetworkStatusInteractor networkStatus;

    public OnlineNetworkWarningRule(NetworkStatusInteractor networkStatusInteractor, TelemetryResponseMapper conversionHelper) {
        super(Level.Warning, Cause.NetworkError, conversionHelper);
        Intrinsics.checkNotNullParameter(networkStatusInteractor, "networkStatusInteractor");
        Intrinsics.checkNotNullParameter(conversionHelper, "conversionHelper");

        this.networkStatus = networkStatusInteractor;
    }

    @Override
    protected boolean shouldReport(Response response, Throwable error) {
        // Offline results fall to OfflineNetworkErrorRule; a null error, or one that NetworkErrors
        // does not classify as a network exception, also returns false.
        if (!this.networkStatus.isOnline()) return false;

        return error != null && NetworkErrors.isNetworkException(error);
    }
}
