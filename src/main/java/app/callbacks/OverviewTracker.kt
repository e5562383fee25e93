/*
 * Measures how long overview cards take to load once a tracking run starts, and writes the timings
 * to Crashlytics. onPause starts a run: it resets state, stamps the start time, fills a map of
 * pending grid cards and schedules a timeout check on the IO scope. onLoaded removes a card from
 * that map and logs its duration, and any cards still pending after config.timeoutThreshold are
 * reported as a timeout. onComplete ends the run and cancels every coroutine still running in the
 * scope.
 */
package app.callbacks

import app.cards.CardType
import app.core.DefaultTimeProvider
import app.core.DispatcherProvider
import app.core.TimeProvider
import app.network3.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rensavel.android.common.configuration.model.OverviewTrackingPackageRemoteConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Tracks how long the overview items take to load and reports it to Crashlytics.
 **/
class OverviewTracker(
    dispatcherProvider: DispatcherProvider,
    private val config: OverviewTrackingPackageRemoteConfig,
    private val timeProvider: TimeProvider = DefaultTimeProvider(),
    private val okHttpClient: OkHttpClient
) : PlaybackCallbacks {
    companion object {
        private val gridCardTypes = arrayOf(
            CardType.HOURLY,
            CardType.SHORT_TERM,
            CardType.LONG_TERM,
            CardType.HORIZONTAL_SCROLL
        )

        /**
         * Pairs each grid card with its position, for example HOURLY with 0 and HORIZONTAL_SCROLL
         * with 3, so that onPause can fill the pending map with putAll.
         */
        private val indexedCardTypes: List<Pair<CardType, Int>> =
            gridCardTypes.mapIndexed { index, card -> Pair(card, index) }
    }

    /**
     * Holds the start time of the current run. It is 0 before the first run and -1 after
     * onComplete, and isLoading is false in both cases.
     */
    private var loadStartMillis = AtomicLong(0)
    private val scope = CoroutineScope(dispatcherProvider.ioDispatcher)
    /**
     * Holds the cards still awaited in the current run. Only the keys are read.
     */
    private val rendezvoued = ConcurrentHashMap<CardType, Any>()

    // PlaybackCallbacks overrides
    override fun onReady() = onError("Observations")
    override fun onLoaded(targetCard: CardType, result: Resource<*>?) {
        rendezvoued.remove(targetCard)

        logLoadTrack("CARD ${targetCard.name}", result)
    }
    override fun onPause() {
        if (config.enabled) {
            // Cancels any timeout check left over from an earlier run, so that it cannot report
            // against the new run.
            onComplete()
            loadStartMillis.set(timeProvider.currentTimeMillis)
            rendezvoued.clear()
            rendezvoued.putAll(indexedCardTypes)

            scope.launch {
                delay(config.timeoutThreshold)
                // Any keys still present after the delay belong to cards that onLoaded did not
                // remove in time.
                reportTimedOutLoads(Collections.list(rendezvoued.keys()))
            }
        }
    }
    override fun onError(itemName: String) = logLoadTrack(itemName, null)
    override fun onComplete() {
        loadStartMillis.set(-1)
        rendezvoued.clear()
        // Cancels the scheduled timeout check and any report still waiting in reportTimedOutLoads,
        // because both run as children of this scope.
        scope.coroutineContext.cancelChildren()
    }
    override fun onStop() = onError("Precip")
    override fun onRelease() = onLoaded(CardType.STORM_CENTRE, null)

    // Helper functions
    /**
     * Whether a load is currently being tracked.
     **/
    private fun isLoading(): Boolean { return loadStartMillis.get() > 0 }
    /**
     * Logs the card loads that did not finish within the timeout threshold.
     *
     * @param timedOutLoads List<CardType>
     **/
    private fun reportTimedOutLoads(timedOutLoads: List<CardType>) {
        if (timedOutLoads.isNotEmpty()) {
            scope.launch {
                okHttpClient.connectionPool.run {
                    val message =
                        "okHttp:  cnxCount=${this.connectionCount()}, idlCount=${this.idleConnectionCount()}"
                    FirebaseCrashlytics.getInstance().log(message)
                }

                // If onComplete cancels the scope's children during this wait, the timeout
                // exception is never recorded.
                delay(config.timeToWaitBeforeLoggingTimeout)
                FirebaseCrashlytics.getInstance()
                    .recordException(InvalidMessageException("LOAD TIMEOUT:  $timedOutLoads took longer than ${config.timeoutThreshold}ms to load"))
            }
        }
    }
    /**
     * Logs how long the given item took to load since tracking started.
     *
     * @param message Message/Event label
     * @param result Load result, if any
     **/
    fun logLoadTrack(message : String, result: Resource<*>?) {
        if (config.enabled && isLoading()) {
            // Gives the time elapsed since onPause. For example, a start of 1000 and a current
            // time of 1450 give 450 ms.
            val durationInMilliseconds = timeProvider.currentTimeMillis - loadStartMillis.get()

            FirebaseCrashlytics.getInstance().log(
                when (result != null) {
                    true -> when (result.isSuccessful) {
                        true -> "OVERVIEW_LOAD_TRACK:\tres pass\t$message load took $durationInMilliseconds ms"
                        else -> "OVERVIEW_LOAD_TRACK:\tres err: ${result.error?.message}\t$message - load took $durationInMilliseconds ms"
                    }
                    else -> "OVERVIEW_LOAD_TRACK:\t$message load took $durationInMilliseconds ms"
                }
            )

            // When this option is set, each completed load is also recorded as its own non-fatal
            // exception, in addition to the log line.
            if (config.logDistinctExceptionForEachCompletedLoadEvent) {
                FirebaseCrashlytics.getInstance()
                    .recordException(ConfigException("$message LOAD DURATION"))
            }
        }
    }
}
