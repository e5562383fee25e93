/*
 * Drives the historical-weather card. When the remote flag is on, it fetches monthly averages for
 * a location in a coroutine. On success it publishes the first month; on failure it publishes a
 * generic message plus an optional network error, all through one-shot live events.
 * currentLocation and the last published value together stop repeat fetches for the same location.
 */
package app.weather.historical

import androidx.lifecycle.LiveData
import app.analytics3.RemoteConfigManager
import app.callbacks.PlaybackCallbacks
import app.cards.CardType
import app.errors.ErrorCode
import app.network3.NetworkErrors
import app.review.InAppReviewInteractor
import app.ui.system.SingleLiveEvent
import com.rensavel.android.common.configuration.model.HistoricalConfig
import com.rensavel.android.features.location.model.LocationModel
import historical.MonthlyAveragesFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HistoricalWeatherViewModel(
    private val historicalInteractor: MonthlyAveragesFetcher,
    private val coroutineContext: CoroutineContext,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val inAppReviewInteractor: InAppReviewInteractor,
    private val overviewTrackingPackage: PlaybackCallbacks
) {

    /**
     * Read once on first use, so later config changes don't affect this instance.
     */
    private val isHistoricalEnabled: Boolean by lazy { remoteConfigInteractor.getConfigByKClass(HistoricalConfig::class).enabled }

    private val monthlyAveragesMutable = SingleLiveEvent<MonthlyAveragesModel>()
    val monthlyAverages: LiveData<MonthlyAveragesModel>
        get() = monthlyAveragesMutable

    private var currentLocation: LocationModel? = null

    fun loadMonthlyAverages(locationModel: LocationModel) {
        if (!isHistoricalEnabled) return

        // don't fetch the data again if we already have the historical data stored for this location
        monthlyAveragesMutable.value?.let {
            // The skip needs both a published value and a matching location. A failed load
            // publishes no averages, so the same location is fetched again.
            if (currentLocation == locationModel) return
        }

        // Recorded before the fetch completes, so it reflects the latest request rather than the
        // location of the data currently published.
        currentLocation = locationModel

        CoroutineScope(coroutineContext).launch {
            val resource = historicalInteractor.fetchMonthlyAverages(locationModel)
            overviewTrackingPackage.onLoaded(CardType.HISTORICAL, resource)

            val monthlyAverages = resource.data
            if (null != monthlyAverages) {
                // An empty months list publishes nothing but still clears the message.
                if (monthlyAverages.months.isNotEmpty()) {
                    monthlyAveragesMutable.value = monthlyAverages.months[0]
                }
                messageMutable.value = null
                return@launch
            }

            // failure: publish the generic message and, for network failures, the network error
            resource.error?.let { throwable ->
                inAppReviewInteractor.requestInAppReview()
                messageMutable.value = ErrorCode.GENERIC_ERROR
                if (NetworkErrors.isNetworkException(throwable)) {
                    errorMutable.value = ErrorCode.NETWORK_ERROR
                } else {
                    // Non-network failures clear any earlier network error so only the generic
                    // message remains.
                    errorMutable.value = null
                }
            }
        }
    }

    private val messageMutable = SingleLiveEvent<Int>()
    val message: LiveData<Int> = messageMutable

    //TODO: manage the way the error message is handled. currently, 2 events are used to manage the error
    private val errorMutable = SingleLiveEvent<Int>()
    val error: LiveData<Int> = errorMutable
}
