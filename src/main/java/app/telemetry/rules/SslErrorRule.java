/*
 * Reports an error-level SSLError event when the thrown error is an SSLException or a subclass of
 * it. Matching works like InvalidJsonRule's, but against a fixed one-entry type list instead of a
 * configured one, and results without an error never report.
 */
package app.telemetry.rules;

import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Level;

import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.telemetry6.TelemetryResponseMapper;

import okhttp3.Response;

public final class SslErrorRule extends BaseTelemetryRule {

    public SslErrorRule(TelemetryResponseMapper conversionHelper) {
        super(Level.Error, Cause.SSLError, conversionHelper);
        Intrinsics.checkNotNullParameter(conversionHelper, "conversionHelper");
    }

    public SslErrorRule(TelemetryResponseMapper conversionHelper, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i replaces the given mapper with a new TelemetryResponseMapper; the no-argument
        // constructor sets it.
        this((i & 1) != 0 ? new TelemetryResponseMapper() : conversionHelper);
    }

    public SslErrorRule() {
        this((TelemetryResponseMapper) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    protected boolean shouldReport(Response response, Throwable error) {
        // The list is rebuilt on each call and holds only SSLException; adding another KClass here
        // widens what counts as an SSL error.
        List allowedExceptionTypes = CollectionsKt.listOf(Reflection.getOrCreateKotlinClass(SSLException.class));
        if (error == null) return false;

        Iterator iterator = ((Iterable) allowedExceptionTypes).iterator();
        while (iterator.hasNext()) {
            KClass exceptionType = (KClass) iterator.next();

            // Subclasses such as javax.net.ssl.SSLHandshakeException match too, since
            // isAssignableFrom accepts subtypes.
            if (JvmClassMappingKt.getJavaClass(exceptionType).isAssignableFrom(error.getClass())) {
                return true;
            }
        }

        return false;
    }
}
