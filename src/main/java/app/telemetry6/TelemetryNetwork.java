/*
 * Holds one captured network exchange: the schema request and response, the request id, the
 * request time, the completion timestamp and the server-timing header text. All fields are set
 * once in the constructor, and only request, response and request id have getters, which the event
 * factory reads. Equality compares all six fields, and toString prints them one per line.
 */
package app.telemetry6;

import com.rensavel.telemetry.schema.Request;
import com.rensavel.telemetry.schema.Response;
import java.util.Objects;

public final class TelemetryNetwork {
    private final Request request;
    private final Response response;
    private final String requestId;
    private final long requestTime;
    private final long requestCompletedTimestamp;
    private final String headerServerTiming;

    public TelemetryNetwork(Request request, Response response, String requestID, long requestTime, long requestCompletedTimestamp, String headerServerTiming) {
        this.request = request;
        this.response = response;
        this.requestId = requestID;
        this.requestTime = requestTime;
        this.requestCompletedTimestamp = requestCompletedTimestamp;
        this.headerServerTiming = headerServerTiming;
    }

    public final Request getRequest() {
        return this.request;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final Response getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelemetryNetwork)) {
            return false;
        }
        TelemetryNetwork that = (TelemetryNetwork) other;
        if (!Objects.equals(this.request, that.request)) {
            return false;
        }
        if (!Objects.equals(this.response, that.response)) {
            return false;
        }
        if (!Objects.equals(this.requestId, that.requestId)) {
            return false;
        }
        // The two long timing fields are compared by value; the reference fields above use
        // Objects.equals, so two nulls count as equal.
        if (this.requestTime != that.requestTime) {
            return false;
        }
        if (this.requestCompletedTimestamp != that.requestCompletedTimestamp) {
            return false;
        }
        return Objects.equals(this.headerServerTiming, that.headerServerTiming);
    }

    @Override
    public int hashCode() {
        // Folds the same six fields that equals compares, in declaration order, with multiplier
        // 31, so equal instances produce equal hashes.
        return (((((((((this.request.hashCode() * 31) + this.response.hashCode()) * 31) + this.requestId.hashCode()) * 31) + Long.hashCode(this.requestTime)) * 31) + Long.hashCode(this.requestCompletedTimestamp)) * 31) + this.headerServerTiming.hashCode();
    }

    @Override
    public String toString() {
        // Produces a labelled multi-line dump, with request and response on their own lines and
        // the scalar fields as tab-separated label-value lines.
        String result = new StringBuilder(getClass().getSimpleName()).append("\nRequest:\n").append(this.request.toString()).append("\nResponse:\n").append(this.response.toString()).append("\nrequestID:\t").append(this.requestId).append("\nrequestTime:\t").append(this.requestTime).append("\nrequestCompletedTimestamp:\t").append(this.requestCompletedTimestamp).append("\nheaderServerTiming:\t").append(this.headerServerTiming).toString();
        return result;
    }
}
