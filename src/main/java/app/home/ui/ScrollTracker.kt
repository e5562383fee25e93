/*
 * Listens to RecyclerView scrolls and reports, per product, each new deepest scroll range the user
 * reaches. Every scroll cancels the pending job and starts a new one that waits delayMillis,
 * measures the list, maps offset and range through AnalyticsHelper.scrollRangeFor, and sends an
 * event only when the range value beats maxScroll. Nothing is tracked until setProduct is given a
 * non-blank value, and resetMaxScroll lets lower ranges be reported again.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import analytics.EventParams
import analytics2.AnalyticsHelper
import analytics3.AnalyticsTracker
import app.core.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScrollTracker(
    val trackingManager: AnalyticsTracker,
    private val delayMillis: Long,
    private val dispatcherProvider: DispatcherProvider
) : RecyclerView.OnScrollListener() {

    private val scope = CoroutineScope(dispatcherProvider.ioDispatcher)
    private val dispatcher = dispatcherProvider.defaultDispatcher

    private var scrollJob: Job? = null
    private var product: String = ""

    /**
     * Starts at -1, so the first measured range with any value of zero or more is reported.
     */
    private var maxScroll: Int = -1

    fun setProduct(product: String) {
        this.product = product
    }

    fun cancelScrollJob() {
        scrollJob?.cancel()
    }

    fun resetMaxScroll() {
        maxScroll = -1
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Debounce: each scroll event restarts the wait, so only the last event of a burst whose
        // events arrive less than delayMillis apart is measured.
        scrollJob?.cancel()

        if (product.isBlank()) return

        // Waits for scrolling to settle, then reports a newly reached deepest scroll range
        scrollJob = scope.launch {
            delay(delayMillis)

            var scrollOffset = 0
            var scrollRange = 0
            withContext(dispatcher) {
                scrollOffset = recyclerView.computeVerticalScrollOffset()
                // Range minus extent is the largest possible offset; for example, content 3000
                // tall in a 1000 view gives 2000, and offset 1000 is halfway.
                scrollRange = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
            }

            val scrollInfo = AnalyticsHelper.scrollRangeFor(scrollOffset, scrollRange)

            // Only a deeper range is sent; for example, after value 50 is reported, a later 25 is
            // skipped until resetMaxScroll.
            if (scrollInfo.value > maxScroll) {
                trackingManager.trackNamed(
                    "eventTracker",
                    EventParams()
                        .put("eventAction", "scroll")
                        .put("eventLabel", scrollInfo.label)
                        .put("eventCategory", product)
                        .put("eventValue", scrollInfo.value)
                )
                maxScroll = scrollInfo.value
            }
        }
    }
}
