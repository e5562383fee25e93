package app.telemetry2

import android.net.http.SslError
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.network3.Resource
import app.telemetry6.StaleData
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import com.rensavel.telemetry.schema.Product

/**
 * What the app reports to telemetry: one event it describes itself (send), the outcome of a
 * network request (reportResource) and a WebView failure (logEvent). TelemetryLogger is the one
 * that does it.
 */
abstract class TelemetryReporter {

    abstract fun send(
        category: Category,
        event: Event,
        cause: Cause,
        level: Level,
        message: String?,
        resource: Resource<*>? = null,
        placeCode: String? = null,
        source: TelemetrySource,
        extras: Map<String, String>? = null,
        product: Product? = null,
        errorCode: Int? = null,
        staleData: StaleData? = null
    )

    abstract fun reportResource(
        category: Category,
        event: Event,
        resource: Resource<*>,
        placeCode: String?,
        source: TelemetrySource,
        product: Product? = null
    )

    abstract fun logEvent(
        category: Category,
        event: Event,
        placeCode: String? = null,
        request: WebResourceRequest? = null,
        errorResponse: WebResourceResponse? = null,
        error: WebResourceError? = null,
        sslError: SslError? = null,
        product: Product? = null
    )
}
