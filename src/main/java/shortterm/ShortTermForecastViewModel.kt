/*
 * Turns a fetched short-term forecast into display rows and publishes them, along with review and
 * error signals, through LiveData. refreshForecasts fetches on the injected coroutine context and
 * reports every response to tracking. On success it maps the data with createViewModels and posts
 * the rows, clearing the review and error values; on failure it records the failure for in-app
 * review and posts error codes. Expanded state lives only in the posted rows, so each refresh
 * copies it from the previous list. All writes use postValue because the coroutine may run off the
 * main thread.
 */
package shortterm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cards.CardType
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.settings.model.Unit
import com.rensavel.android.features.weather.shortterm.model.ShortTermModels
import com.rensavel.android.features.weather.shortterm.model.ShortTermViewModel
import com.rensavel.telemetry.schema.Product
import app.weather.display.ForecastImageUrlBuilder
import app.weather.display.UrlSuffixAppender
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locale.AppLocale
import app.network3.NetworkErrors
import period.PeriodCode
import res.DrawableRes
import res.ErrorCode
import review.InAppReviewInteractor
import app.weather.shortterm.ShortTermDataProvider
import app.telemetry2.TelemetrySource
import app.time.TimeUtil
import tracking.OverviewTrackingPackage

class ShortTermForecastViewModel(private val interactor: ShortTermDataProvider,
                                 private val appLocale: AppLocale,
                                 private val backgroundCoroutineContext: CoroutineContext,
                                 private val inAppReviewInteractor: InAppReviewInteractor,
                                 private val overviewTrackingPackage: OverviewTrackingPackage) {

    /**
     * Stays null until the first successful refresh that carries data.
     */
    private val forecastsMutable = MutableLiveData<List<ShortTermViewModel>?>()
    val forecasts: LiveData<List<ShortTermViewModel>?> = forecastsMutable

    /**
     * Null after a success; ErrorCode.genericError after a failed response that has an error.
     */
    private val reviewRequestMutable = MutableLiveData<Int?>()
    val reviewRequest: LiveData<Int?> = reviewRequestMutable

    /**
     * Set to networkError only when the failure is a network exception; other failures and
     * successes post null.
     */
    private val errorMutable = MutableLiveData<Int?>()
    val error: LiveData<Int?> = errorMutable

    /**
     * Produces one row per entry in models, in order, so null models gives an empty list. Unit
     * strings come from the shared display section, not from each entry.
     */
    private fun createViewModels(shortTermModels: ShortTermModels): List<ShortTermViewModel> {
        val result = mutableListOf<ShortTermViewModel>()
        shortTermModels.models?.forEach { shortTermModel ->
            val rain = shortTermModel.rain?.value?.takeIf { it > 0 }?.let {
                UrlSuffixAppender.appendSuffixUnlessTrace(shortTermModel.rain!!.range, shortTermModels.display?.unit?.rain)
            }
            val snow = shortTermModel.snow?.value?.takeIf { it > 0 }?.let {
                UrlSuffixAppender.appendSuffixUnlessTrace(shortTermModel.snow!!.range, shortTermModels.display?.unit?.snow)
            }
            // For example, 21 becomes "21°", and a missing temperature becomes "-".
            val temperature = shortTermModel.temperature?.value?.toString()?.plus("\u00b0")
                ?: "-"
            val periodCode = PeriodCode.fromPeriod(shortTermModel.period)
            val time = shortTermModel.time?.local
            val formattedTime =
                TimeUtil.instance.formatWeekday(shortTermModel.time?.local, appLocale.currentLocale())
            val iconUrl = ForecastImageUrlBuilder.buildIconUrl(shortTermModels.display, shortTermModel.weatherCode?.icon)
            val errorIcon = DrawableRes.errorIcon
            val feelsLike = shortTermModel.feelsLike?.toString() ?: "-"
            // Falls back to "" when the appender returns null.
            val pop = UrlSuffixAppender.appendSuffixUnlessTrace(shortTermModel.pop?.toString(),
                shortTermModels.display?.unit?.pop) ?: ""
            val rainValue = shortTermModel.rain?.value ?: 0.0
            val snowValue = shortTermModel.snow?.value ?: 0.0
            val weatherText = shortTermModel.weatherCode?.text ?: ""
            val unitWind = shortTermModels.display?.unit?.wind ?: ""
            val speed = shortTermModel.wind?.speed?.toString() ?: ""
            val direction = shortTermModel.wind?.direction ?: ""
            val gust = shortTermModel.wind?.gust?.toString() ?: ""
            val humidity = shortTermModel.humidity?.toString() ?: ""
            val unitHumidity = shortTermModels.display?.unit?.humidity ?: ""
            val status = PeriodCode.statusFromPeriod(shortTermModel.period?.toString())
            // A missing display or unit counts as not metric, so the row uses Imperial.
            val isMetric = shortTermModels.display?.unit?.isMetric() ?: false
            val shortTermUnit = if (isMetric) {
                Unit.Metric
            } else {
                Unit.Imperial
            }

            // The false is the expanded flag; refreshForecasts may set it to true after mapping.
            result.add(
                ShortTermViewModel(
                    periodCode,
                    time,
                    formattedTime,
                    iconUrl,
                    errorIcon,
                    temperature,
                    feelsLike,
                    pop,
                    rain,
                    snow,
                    rainValue,
                    snowValue,
                    weatherText,
                    unitWind,
                    speed,
                    direction,
                    gust,
                    humidity,
                    unitHumidity,
                    status,
                    false,
                    shortTermUnit))
        }
        return result
    }

    fun refreshForecasts(locationModel: LocationModel, version: Int? = null, telemetryProduct: Product) {
        CoroutineScope(backgroundCoroutineContext).launch {
            val response = interactor.fetchShortTerm(locationModel, TelemetrySource.APP, version, telemetryProduct)
            // Every response is tracked before branching, whether or not it succeeded.
            overviewTrackingPackage.trackResponse(CardType.SHORT_TERM, response)
            if (response.isSuccessful) {
                // A successful response with null data posts nothing, so the previous values stay.
                val data = response.data ?: return@launch
                val newForecasts = createViewModels(data)
                // Rows that were expanded before the refresh stay expanded
                val currentForecasts = forecastsMutable.value?.filter { it.isExpanded } ?: emptyList()
                // A previously expanded row is matched by timestamp. If the new list has no
                // matching row, its expanded state is lost.
                currentForecasts.forEach { currentForecast ->
                    newForecasts.firstOrNull { it.timestamp == currentForecast.timestamp }?.isExpanded = true
                }
                forecastsMutable.postValue(newForecasts)
                reviewRequestMutable.postValue(null)
                errorMutable.postValue(null)
            } else if (response.error != null) {
                inAppReviewInteractor.registerFailure()
                reviewRequestMutable.postValue(ErrorCode.genericError)
                // The review request is posted for any error, while the error value depends on
                // whether it is a network exception.
                response.error?.let { error ->
                    if (NetworkErrors.isNetworkException(error)) {
                        errorMutable.postValue(ErrorCode.networkError)
                    } else {
                        errorMutable.postValue(null)
                    }
                }
            }
        }
    }
}
