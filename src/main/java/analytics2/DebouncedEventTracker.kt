/*
 * Forwards view events to a single-view tracker, either at once or debounced so that only the last
 * call in a one-second window is sent. Debounced sends run on a scope built on the IO dispatcher.
 */
package analytics2

import analytics3.SingleViewTracker
import app.core.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncedEventTracker(
    private val viewEventNoCounter: SingleViewTracker,
    dispatcherProvider: DispatcherProvider
) {
    private val scope = CoroutineScope(dispatcherProvider.ioDispatcher)
    /**
     * Holds the one pending debounced send; replacing it here is what drops the earlier call.
     */
    private var debounceJob: Job? = null

    fun trackEvent(label: String, category: String, action: String) {
        viewEventNoCounter.trackViewEvent(label, category, action)
    }

    // Cancels any pending event and tracks this one after a one-second delay
    fun trackDebounced(label: String, category: String, action: String) {
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(1000L)
            trackEvent(label, category, action)
        }
    }
    companion object
}
