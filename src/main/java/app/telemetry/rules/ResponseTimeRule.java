/*
 * Info-level ResponseTime rule that accepts every result, so buildTiming depends only on a
 * response being present and the mapper producing timing. Its message records whether the response
 * came from the network, the cache, or both, with their status codes.
 */
package app.telemetry.rules;

import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Level;

import app.telemetry6.TelemetryResponseMapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

public final class ResponseTimeRule extends BaseTelemetryRule {

    public ResponseTimeRule(TelemetryResponseMapper conversionHelper) {
        super(Level.Info, Cause.ResponseTime, conversionHelper);
        Intrinsics.checkNotNullParameter(conversionHelper, "conversionHelper");
    }

    public ResponseTimeRule(TelemetryResponseMapper conversionHelper, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i swaps in a new TelemetryResponseMapper; the no-argument constructor sets that
        // bit.
        this((i & 1) != 0 ? new TelemetryResponseMapper() : conversionHelper);
    }

    public ResponseTimeRule() {
        this((TelemetryResponseMapper) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public String getDetail() {
        // Fixed detail text in place of the stored detail of the base class.
        return "resp";
    }

    @Override
    protected String describeResponse(Response response) {
        // With no response the message still starts with "resp" but carries no details.
        if (response == null) return "resp - (no details)";

        Response networkResponse = response.networkResponse();
        String networkDetail;
        if (networkResponse != null) {
            networkDetail = "true - code=" + networkResponse.code();
        } else {
            networkDetail = "false";
        }

        Response cacheResponse = response.cacheResponse();
        String cacheDetail;
        if (cacheResponse == null) {
            cacheDetail = "false";
        } else {
            cacheDetail = "true - code=" + cacheResponse.code();
        }

        // Example: network code 200 and no cache response give "resp - ntwkResp=true - code=200,
        // cachResp=false".
        return "resp - ntwkResp=" + networkDetail + ", cachResp=" + cacheDetail;
    }

    @Override
    protected boolean shouldReport(Response response, Throwable error) {
        // Accepts even a null response with a null error, so createEvent always builds an event.
        return true;
    }
}
