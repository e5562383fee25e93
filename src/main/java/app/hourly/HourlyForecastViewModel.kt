/*
 * Loads the hourly forecast on a background coroutine and publishes the outcome through three
 * LiveData streams: the mapped rows, a message code and an error code. Each call to
 * loadHourlyForecast fetches the data and reports the response to the playback callbacks. It then
 * either maps the data into row view models, keeping the rows the user had expanded, or turns an
 * error into message and error codes. Results are sent with postValue, so observers receive them
 * on the main thread.
 */
package app.hourly

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.PlaybackCallbacks
import app.cards.CardType
import app.network3.NetworkErrors
import app.serialization.CountryResolver
import app.telemetry2.TelemetrySource
import review.InAppReviewInteractor
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.hourly.model.HourlyModels
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel
import com.rensavel.telemetry.schema.Product
import design.ErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import weather.HourlyDataFetcher
import kotlin.coroutines.CoroutineContext

class HourlyForecastViewModel(
    private val interactor: HourlyDataFetcher,
    private val appLocale: CountryResolver,
    private val backgroundCoroutineContext: CoroutineContext,
    private val inAppReviewInteractor: InAppReviewInteractor,
    private val trackingPackage: PlaybackCallbacks
) {

    /**
     * Holds the latest mapped rows. The next load also reads it back to find which rows were
     * expanded.
     */
    private val hourlyViewModels = MutableLiveData<List<HourlyViewModel>>()
    val hourlyData: LiveData<List<HourlyViewModel>> = hourlyViewModels

    /**
     * Null means no message; a successful load with data clears it.
     */
    private val messageMutable = MutableLiveData<Int?>()
    val messageData: LiveData<Int?> = messageMutable

    /**
     * Carries ErrorCode.networkError only for network exceptions; any other error, or a success,
     * sets it to null.
     */
    private val errorMutable = MutableLiveData<Int?>()
    val errorData: LiveData<Int?> = errorMutable

    fun loadHourlyForecast(
        locationModel: LocationModel,
        telemetryProduct: Product,
        dropdownDuration: Int? = null
    ) {
        // A new scope is built on every call, so overlapping calls run independently and whichever
        // posts last sets the values.
        CoroutineScope(backgroundCoroutineContext).launch {
            val response = interactor.fetchHourly(locationModel, TelemetrySource.APP, telemetryProduct, dropdownDuration)

            // Every response is reported here before success is checked, failed ones included.
            trackingPackage.onLoaded(CardType.HOURLY, response)

            // A success whose data is null posts nothing at all, so the earlier rows, message and
            // error stay as they were.
            if (response.isSuccessful) {
                // Only expanded rows are kept. With no previous list this is empty and nothing is
                // re-expanded.
                val oldViewModels = hourlyViewModels.value?.filter { it.isExpanded } ?: listOf()

                (response.data as HourlyModels?)?.let {
                    val newViewModels = HourlyViewModelMapper.toViewModels(it, appLocale)

                    // Keep rows expanded that were expanded before the refresh
                    oldViewModels.forEach { oldVM ->
                        val newVM = newViewModels.firstOrNull { vm -> vm.timestamp == oldVM.timestamp }
                        // Rows are matched by timestamp: if the row at timestamp T was expanded
                        // and the new list still has T, that new row starts expanded. Expanded
                        // rows whose timestamp is gone are ignored.
                        newVM?.isExpanded = true
                    }

                    hourlyViewModels.postValue(newViewModels)

                    messageMutable.postValue(null)
                    errorMutable.postValue(null)
                }
            } else {
                // A failure with no error object posts nothing and does not notify the review
                // interactor.
                if (response.error != null) {
                    inAppReviewInteractor.onLoadError()
                    response.error?.let {
                        // Any error sets the general message, whether or not it is a network
                        // error.
                        messageMutable.postValue(ErrorCode.generalError)
                        if (NetworkErrors.isNetworkException(it)) {
                            errorMutable.postValue(ErrorCode.networkError)
                        } else {
                            errorMutable.postValue(null)
                        }
                    }
                }
            }
        }
    }

}
