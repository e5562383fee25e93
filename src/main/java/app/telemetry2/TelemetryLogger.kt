/*
 * Implements the app-level TelemetryReporter by building TelemetryCaller events and passing them
 * to the telemetry6 reporter, which drops them while telemetry is disabled. send builds exactly
 * one event from its arguments. reportResource and logEvent instead run every rule in a
 * TelemetryChecks set built once per logger, so one request or WebView failure can yield no
 * events, one event or several. Each path attaches network data when it has any and tags the event
 * with a request source.
 */
package app.telemetry2

import android.net.http.SslError
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.core.TimeProvider
import app.network3.Resource
import app.telemetry3.TelemetryChecks
import app.telemetry6.StaleData
import app.telemetry6.TelemetryCaller
import app.telemetry6.TelemetryConfig
import app.telemetry6.TelemetryNetworkConverterOverrides
import app.telemetry6.TelemetryResponseMapper
import app.telemetry6.WebViewTelemetryConverter
import com.rensavel.android.common.configuration.model.TelemetryRemoteConfig
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import com.rensavel.telemetry.schema.Product
import com.rensavel.telemetry.schema.RequestSrc
import app.telemetry6.TelemetryReporter as EventReporter

/**
 * Runs the request and WebView checks of TelemetryChecks and hands every event they raise, and
 * every event the app sends itself, to the telemetry client's reporter.
 */
class TelemetryLogger(
    private val telemetryReporter: EventReporter,
    private val timeProvider: TimeProvider,
    telemetryRemoteConfig: TelemetryRemoteConfig,
    telemetryConfig: TelemetryConfig,
    private val responseMapper: TelemetryResponseMapper,
    webViewConverter: WebViewTelemetryConverter,
    staleThresholds: StaleDataThresholds
) : TelemetryReporter() {

    /**
     * The checks share the reporter's connectivity info and this logger's mapper, converter,
     * thresholds and clock. They are built once here and reused for every report.
     */
    private val checks = TelemetryChecks(
        telemetryConfig, telemetryRemoteConfig, telemetryReporter.networkStatusInteractor,
        responseMapper, webViewConverter, staleThresholds, timeProvider
    )

    override fun send(
        category: Category,
        event: Event,
        cause: Cause,
        level: Level,
        message: String?,
        resource: Resource<*>?,
        placeCode: String?,
        source: TelemetrySource,
        extras: Map<String, String>?,
        product: Product?,
        errorCode: Int?,
        staleData: StaleData?
    ) {
        // There is no field for extras in the event: they go into the description.
        val description = if (extras.isNullOrEmpty()) message
            else listOfNotNull(message, extras.entries.joinToString(", ") { "${it.key}: ${it.value}" }).joinToString(" | ")
        // With message "timeout" and extras {a=1, b=2}, the description is "timeout | a: 1, b: 2".
        // With a null message it is just "a: 1, b: 2". With null or empty extras it is the message
        // unchanged, possibly null. errorCode is widened to Long.
        val caller = TelemetryCaller(
            category, event, cause, level, description, placeCode, product,
            errorCode?.toLong(), staleData, false
        )
        // Network data is built only when the resource carries a response. A resource with only an
        // error, or no resource at all, is reported with null network data.
        val network = resource?.response?.let { responseMapper.mapResponse(it, overrides(resource)) }
        telemetryReporter.report(caller, network, source.requestSrc)
    }

    override fun reportResource(
        category: Category,
        event: Event,
        resource: Resource<*>,
        placeCode: String?,
        source: TelemetrySource,
        product: Product?
    ) {
        // Each request rule decides on its own whether this response or error deserves an event. A
        // rule that returns null is skipped, so the loop may report nothing.
        for (rule in checks.requestChecks) {
            val caller = rule.createEvent(
                category, event, resource.response, resource.error, placeCode, product, false
            ) ?: continue
            // Timing comes from the rule that matched this resource, not from the response mapper
            // that send uses.
            telemetryReporter.report(caller, rule.buildTimingForResource(resource), source.requestSrc)
        }
    }

    override fun logEvent(
        category: Category,
        event: Event,
        placeCode: String?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
        error: WebResourceError?,
        sslError: SslError?,
        product: Product?
    ) {
        // WebView events are always tagged RequestSrc.App. When there is no request, the network
        // report is null, but the event is still sent.
        for (check in checks.webViewChecks) {
            val caller = check.createEvent(
                placeCode, category, event, errorResponse, error, sslError, product
            ) ?: continue
            val network = request?.let { check.createReport(it, errorResponse, timeProvider) }
            telemetryReporter.report(caller, network, RequestSrc.App)
        }
    }

    // A recorded request time (0 and above) stands in for the mapper's own timing.
    private fun overrides(resource: Resource<*>): TelemetryNetworkConverterOverrides? =
        if (resource.timestamp > -1) TelemetryNetworkConverterOverrides(resource.timestamp) else null
}
