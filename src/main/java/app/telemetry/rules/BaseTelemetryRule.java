/*
 * Base for telemetry rules that decide, for each network result, whether to emit an event and what
 * it says. A subclass fixes the level and cause in its constructor and implements shouldReport.
 * Both createEvent and buildTiming consult shouldReport first and return null when it declines.
 * createEvent turns a failed HTTP status into a numeric code and picks the message from
 * describeResponse, then getDetail, then the error message, then the class name. buildTiming
 * delegates to the TelemetryResponseMapper given at construction, and buildTimingForResource
 * unpacks a Resource into that call.
 */
package app.telemetry.rules;

import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.Level;
import com.rensavel.telemetry.schema.Product;

import app.network3.Resource;
import app.telemetry6.TelemetryCaller;
import app.telemetry6.TelemetryNetwork;
import app.telemetry6.TelemetryNetworkConverterOverrides;
import app.telemetry6.TelemetryResponseMapper;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

public abstract class BaseTelemetryRule {

    private final Level level;

    private final Cause cause;

    /**
     * Used only by buildTiming to turn a response into network timing.
     */
    private final TelemetryResponseMapper conversionHelper;

    /**
     * Returned by the default getDetail; subclasses may override getDetail instead, as
     * ResponseTimeRule does.
     */
    private String customDetail;

    public BaseTelemetryRule(Level level, Cause cause, TelemetryResponseMapper conversionHelper) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(conversionHelper, "conversionHelper");

        this.level = level;
        this.cause = cause;
        this.conversionHelper = conversionHelper;
    }

    // Fills in the defaults for product and rootedDevice when their bits are set in mask.
    public static TelemetryCaller getTelemetryCaller(BaseTelemetryRule rule, Category category, Event event, Response response, Throwable throwable, String placeCode, Product product, boolean rootedDevice, int mask, Object handler) {
        // A non-null handler is rejected with UnsupportedOperationException before any defaults
        // are applied, so callers pass null.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTelemetryCaller");
        }

        // Bit 32 replaces product with null and bit 64 replaces rootedDevice with false, and other
        // bits have no effect. Example: mask 96 sends null and false whatever was passed, while
        // mask 0 sends both unchanged. The call is virtual, so a subclass override such as
        // StaleCacheRule's is used.
        return rule.createEvent(category, event, response, throwable, placeCode, (mask & 32) != 0 ? null : product, (mask & 64) != 0 ? false : rootedDevice);
    }

    public final Level getLevel() {
        return this.level;
    }

    public final Cause getCause() {
        return this.cause;
    }

    /**
     * Gate for both createEvent and buildTiming; either argument may be null, and returning false
     * makes both return null.
     */
    protected abstract boolean shouldReport(Response response, Throwable error);

    public String getDetail() {
        return this.customDetail;
    }

    /**
     * Hook for subclasses; a non-null result wins over every other message source in
     * resolveMessage.
     */
    protected String describeResponse(Response response) {
        return null;
    }

    private final String resolveMessage(String errorMessage, Response response) {
        String responseDetail = describeResponse(response);
        if (responseDetail != null) {
            return responseDetail;
        }
        String detail = getDetail();
        // Used only when describeResponse gives null: getDetail first, then the throwable's
        // message, then the runtime class's simple name. Example: an HttpErrorRule with no detail
        // and no error yields "HttpErrorRule".
        return detail == null ? errorMessage == null ? getClass().getSimpleName() : errorMessage : detail;
    }

    public TelemetryCaller createEvent(Category category, Event event, Response response, Throwable error, String placeCode, Product product, boolean rootedDevice) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(event, "event");

        if (!shouldReport(response, error)) {
            return null;
        }

        // okhttp's isSuccessful is true only for 2xx, so only a non-2xx response yields a code.
        // Example: a null response or a 204 gives null, and a 503 gives 503.
        Integer code = (response == null || response.isSuccessful()) ? null : response.code();

        Cause cause = getCause();
        Level level = getLevel();
        String message = error != null ? error.getMessage() : null;
        Long valueOf = code != null ? Long.valueOf(code.intValue()) : null;

        // The ninth argument stays null here; StaleCacheRule's override fills that slot with
        // StaleData instead.
        TelemetryCaller build = new TelemetryCaller(category, event, cause, level, resolveMessage(message, response), placeCode, product, valueOf, null, rootedDevice);

        return build;
    }

    public final TelemetryNetwork buildTiming(Response response, Throwable error, TelemetryNetworkConverterOverrides overrides) {
        if (!shouldReport(response, error)) {
            return null;
        }

        // Timing needs a response, so an error-only result returns null even when shouldReport
        // accepted it, and a null from the mapper also ends in null.
        if (response != null) {
            TelemetryNetwork it = this.conversionHelper.mapResponse(response, overrides);
            if (it != null) {
                return it;
            }
        }

        return null;
    }

    public final TelemetryNetwork buildTimingForResource(Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // A timestamp of -1 or lower gives the mapper no override, and 0 or higher is wrapped and
        // passed on. Example: timestamp 1500 becomes an override holding 1500, while -1 becomes
        // null.
        TelemetryNetworkConverterOverrides timing = resource.getTimestamp() > -1 ? new TelemetryNetworkConverterOverrides(resource.getTimestamp()) : null;
        return buildTiming(resource.getResponse(), resource.getError(), timing);
    }
}
