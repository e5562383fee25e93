/*
 * Reports an error-level InvalidJSON event when the thrown error is an instance of any exception
 * type in TelemetryConfig's JSON error type list. Responses play no part in the decision.
 */
package app.telemetry.rules;

import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Level;

import java.util.Iterator;
import java.util.List;

import app.telemetry6.TelemetryConfig;
import app.telemetry6.TelemetryResponseMapper;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import okhttp3.Response;

public final class InvalidJsonRule extends BaseTelemetryRule {

    /**
     * KClass entries read from the config once, at construction; an empty list means the rule
     * never reports.
     */
    private final List allowedExceptionTypes;

    public InvalidJsonRule(TelemetryConfig config, TelemetryResponseMapper conversionHelper) {
        super(Level.Error, Cause.InvalidJSON, conversionHelper);
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(conversionHelper, "conversionHelper");

        this.allowedExceptionTypes = config.getJsonErrorTypes();
    }

    @Override
    protected boolean shouldReport(Response response, Throwable error) {
        // A result without an error, such as a plain HTTP failure, is never reported here.
        if (error == null) return false;

        Iterator iterator = ((Iterable) allowedExceptionTypes).iterator();
        while (iterator.hasNext()) {
            KClass exceptionType = (KClass) iterator.next();

            // isAssignableFrom matches the listed type and its subclasses, so listing a base
            // exception covers all its subtypes; the first match ends the search.
            if (JvmClassMappingKt.getJavaClass(exceptionType).isAssignableFrom(error.getClass())) {
                return true;
            }
        }

        return false;
    }
}
