/*
 * Loads precipitation periods for a location and turns them into chart, summary, trim and status
 * LiveData. loadPrecipitation posts LOADING and fetches on the injected coroutine context. It then
 * posts the summary and builds the chart only when some period has positive intensity; otherwise
 * it posts ERROR. buildChart trims leading dry periods and formats each period's time by locale.
 * It then posts the chart, the trim flag and SUCCESS, in that order.
 */
package precipitation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network3.ResourceStatus
import app.telemetry2.TelemetrySource
import app.time.TimeUtil
import app.serialization.CountryResolver
import app.ui.system.SingleLiveEvent
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.precipitation.model.ChartViewModel
import com.rensavel.android.features.weather.precipitation.model.PrecipitationDataModel
import com.rensavel.android.features.weather.precipitation.model.PrecipitationPeriod
import precipitationdata.PrecipitationInteractor
import countries.SupportedCountries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PrecipitationPresenter(
    private val interactor: PrecipitationInteractor,
    private val coroutineContext: CoroutineContext,
    private val appLocale: CountryResolver
) {

    val chart: LiveData<ChartViewModel>
        get() = chartData
    private val chartData = MutableLiveData<ChartViewModel>()

    val summary: LiveData<String>
        get() = summaryData
    private val summaryData = MutableLiveData<String>()

    val leadingTrimmed: LiveData<Int>
        get() = leadingTrimmedData
    private val leadingTrimmedData = SingleLiveEvent<Int>()

    val status: LiveData<ResourceStatus>
        get() = statusData
    private val statusData = SingleLiveEvent<ResourceStatus>()

    private fun buildChart(models: List<PrecipitationPeriod>, locationModel: LocationModel) {

        // The chart records whether the location's country code is in the supported list.
        val supportedCountry = SupportedCountries.list.contains(locationModel.countryCode)

        var precipModels = models
        var leadingTrimmed = 0

        if (models.isNotEmpty()) {

            // Drop leading periods without precipitation, keeping one period before the first with precipitation
            var firstHasPrecip = models.indexOfFirst { (it.intensity?.value ?: 0) > 0 }
            // Example: intensities [0,0,3,1] give firstHasPrecip 2, leadingTrimmed 1, start index
            // 1 and a chart of [0,3,1]. If the first period is already wet, nothing is dropped and
            // 0 is posted. An index of -1 leaves the list whole.
            leadingTrimmed = if (firstHasPrecip > 0) 1 else 0

            if (firstHasPrecip > 0) firstHasPrecip--
            if (firstHasPrecip >= 0) precipModels = precipModels.subList(firstHasPrecip, precipModels.size)
        }

        val chartData = ChartViewModel(precipModels, supportedCountry)

        for (model in chartData.precipModels) {
            // formattedTime is written onto the period objects themselves, which are shared with
            // the input list. A null formatting result becomes an empty string.
            model.formattedTime = TimeUtil.formatTime(model.time?.local, appLocale.isFrench())
                ?: ""
        }
        // this.chartData names the LiveData field, which the local chartData shadows.
        this.chartData.postValue(chartData)

        leadingTrimmedData.postValue(leadingTrimmed)

        statusData.postValue(ResourceStatus.SUCCESS)
    }

    fun loadPrecipitation(locationModel: LocationModel) {

        CoroutineScope(coroutineContext).launch {

            statusData.postValue(ResourceStatus.LOADING)

            // A null data field is handled below like an empty list of periods.
            val responseContent: PrecipitationDataModel? = interactor.fetchPrecipitation(locationModel, TelemetrySource.APP).data

            // The summary is posted before the wet check, so it arrives even when the result is
            // ERROR, and it may be null.
            summaryData.postValue(responseContent?.precipitation?.summary)

            val models = responseContent?.precipitation?.periods ?: emptyList()

            // Empty or all-dry results post ERROR. In that case chart and leadingTrimmed keep
            // their previous values.
            if (models.any { (it.intensity?.value ?: 0) > 0 }) {

                buildChart(models, locationModel)
            } else {

                statusData.postValue(ResourceStatus.ERROR)
            }
        }
    }
}
