package app.telemetry6

import com.rensavel.telemetry.schema.RequestSrc
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import telemetry.ConnectivityInfo
import telemetry.LoggingInteractor
import telemetry.UserSession
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Turns each reported caller (with its network data) into a TelemetryEvent and hands it to the
 * logging interactor, which stores, batches and uploads it. Nothing is sent while telemetry is
 * disabled in the config.
 */
class TelemetryReporter(
    private val config: TelemetryConfig,
    private val coroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val loggingInteractor: LoggingInteractor,
    private val userSessionInteractor: UserSession,
    val networkStatusInteractor: ConnectivityInfo,
    private val telemetryEventInteractor: TelemetryEventBuilder
) {
    /** Builds a reporter; TelemetryClient is one, filled in by the telemetry component. */
    interface Builder {
        fun build(): TelemetryReporter
    }

    companion object {
        /** One shared UTC timestamp format; callers lock on it while formatting. */
        val dateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }

    val reporterId: String
        get() = userSessionInteractor.describe()

    val reporterSessionId: String
        get() = userSessionInteractor.sessionId

    fun report(caller: TelemetryCaller, network: TelemetryNetwork?, source: RequestSrc) {
        if (!config.isEnabled) {
            return
        }
        val event = telemetryEventInteractor.buildEvent(caller, network, source)
        coroutineScope.launch(dispatcher) {
            loggingInteractor.logEvent(event)
        }
    }
}
