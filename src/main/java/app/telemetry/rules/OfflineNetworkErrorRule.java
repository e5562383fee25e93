/*
 * Reports an error-level NetworkError event for a network exception raised while the device is
 * offline. OnlineNetworkWarningRule has the same cause at warning level for the online case, so
 * for a given isOnline answer at most one of the two reports.
 */
package app.telemetry.rules;

import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Level;

import app.network3.NetworkErrors;
import app.telemetry6.TelemetryResponseMapper;
import kotlin.jvm.internal.Intrinsics;
import telemetry.NetworkStatusInteractor;

import okhttp3.Response;

public final class OfflineNetworkErrorRule extends BaseTelemetryRule {

    private final NetworkStatusInteractor networkStatus;

    public OfflineNetworkErrorRule(NetworkStatusInteractor networkStatusInteractor, TelemetryResponseMapper conversionHelper) {
        super(Level.Error, Cause.NetworkError, conversionHelper);
        Intrinsics.checkNotNullParameter(networkStatusInteractor, "networkStatusInteractor");
        Intrinsics.checkNotNullParameter(conversionHelper, "conversionHelper");

        this.networkStatus = networkStatusInteractor;
    }

    @Override
    protected boolean shouldReport(Response response, Throwable error) {
        // Connectivity is checked first, so an online device never reaches the exception test.
        if (networkStatus.isOnline()) return false;
        return error != null && NetworkErrors.isNetworkException(error);
    }
}
