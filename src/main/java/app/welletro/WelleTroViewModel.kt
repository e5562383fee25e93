/*
 * Publishes storm-centre and weather-highlight state for a location as LiveData, and builds the
 * page model a user opens from an event. fetchWelleTro loads one WelleTroModel result and passes
 * it to processStormCentre first. processWeatherHighlight runs only when no storm centre is
 * present, so a storm centre always clears the highlight. When the storm-in-news flag is on,
 * StormCentreTrackingRepository decides per event id whether a model feeds the banner (stormCentre
 * and stormCentreVisible) or selectedStormCentre, and onStormCentreTapped moves it from one to the
 * other. LiveData values are assigned directly, so coroutineContext and callers must run on the
 * main thread.
 */
package app.welletro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rensavel.android.common.configuration.model.WeatherHighlightConfig
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.settings.model.uupIdWithoutDashes
import com.rensavel.android.features.welletro.model.WelleTroEvent
import com.rensavel.android.features.welletro.model.WelleTroModel
import com.rensavel.android.features.welletro.model.WelleTroPageModel
import com.rensavel.android.features.welletro.model.StormCentreModel
import com.rensavel.android.features.welletro.model.WeatherHighlightModel
import app.privacy.gdpr.GdprManager
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.logDebug
import app.billing.PurchaseFlow
import app.analytics3.RemoteConfigManager
import app.network3.Resource
import news.config.WelleTroLoader
import news.config.StormNewsFlag
import app.storm.StormCentreTrackingRepository
import app.settings4.UserSettingsHolder

class WelleTroViewModel(
    private val interactor: WelleTroLoader,
    private val premiumSubscriptionRepository: PurchaseFlow,
    private val coroutineContext: CoroutineContext,
    private val trackingRepository: StormCentreTrackingRepository,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val gdprManager: GdprManager,
    // Feature Flag (Storm in News)
    private val showStormInNewsInteractor: StormNewsFlag,
    private val showStormInNews: Boolean,
    private val userSettingRepository: UserSettingsHolder,
) {
    private val _stormCentreVisible = MutableLiveData<Boolean>()
    private val _stormCentre = MutableLiveData<StormCentreModel>()
    private val _selectedStormCentre = MutableLiveData<StormCentreModel>()
    private val _welleTroPage = MutableLiveData<WelleTroPageModel>()
    private val _weatherHighlight = MutableLiveData<WeatherHighlightModel>()

    val welleTroPage: LiveData<WelleTroPageModel>
        get() = _welleTroPage
    val stormCentre: LiveData<StormCentreModel>
        get() = _stormCentre
    val selectedStormCentre: LiveData<StormCentreModel>
        get() = _selectedStormCentre
    val weatherHighlight: LiveData<WeatherHighlightModel>
        get() = _weatherHighlight
    val stormCentreVisible: LiveData<Boolean>
        get() = _stormCentreVisible

    fun fetchWelleTro(locationModel: LocationModel) {
        CoroutineScope(coroutineContext).launch {
            // With only an else branch, every Resource is handled alike whatever its status, and
            // only its data is read.
            when (val result = interactor.loadStormCentre(locationModel)) {
                else -> {
                    if (processStormCentre(result)) return@launch
                    if (processWeatherHighlight(result)) return@launch
                }
            }
        }
    }

    /**
     * Returns true when a storm centre was found, which stops fetchWelleTro before the highlight
     * step.
     */
    private fun processStormCentre(welleTroResult: Resource<WelleTroModel>): Boolean {
        val stormCentreModel = welleTroResult.data?.stormCentreModel
        if (stormCentreModel != null) {
            val eventId = stormCentreModel.eventId

            _weatherHighlight.value = null

            // With the flag off, no tracking is read or written and the banner is always shown.
            if (!showStormInNewsInteractor.isStormNewsEnabled(showStormInNews)) {
                _stormCentreVisible.value = true
                _stormCentre.value = stormCentreModel
                return true
            }

            // An event for which isClicked holds goes to selectedStormCentre and leaves the
            // banner. The visibility check means observers are not notified again when the banner
            // is already hidden.
            if (trackingRepository.isClicked(eventId)) {
                _selectedStormCentre.value = stormCentreModel
                if (_stormCentreVisible.value == true) {
                    _stormCentreVisible.value = false
                }
            } else {
                _stormCentreVisible.value = true
                _stormCentre.value = stormCentreModel
            }
            // Called for every event handled while the flag is on, in both branches.
            trackingRepository.markSeen(eventId)
            return true
        }
        // With no storm centre, the banner is hidden and any selection cleared, while stormCentre
        // keeps its last value.
        _stormCentreVisible.value = false
        _selectedStormCentre.value = null
        return false
    }

    private fun processWeatherHighlight(welleTroResult: Resource<WelleTroModel>): Boolean {
        val model = welleTroResult.data?.weatherHighlightModel
        if (model != null && isWeatherHighlightEnabled()) {
            _weatherHighlight.value = model
            return true
        }
        _weatherHighlight.value = null
        return false
    }

    /**
     * Read from remote config once, on first use; later config changes do not reach this instance.
     */
    private val weatherHighlightEnabled = lazy {
        // Feature Flag (Weather Highlight)
        remoteConfigInteractor.getConfigByKClass(WeatherHighlightConfig::class).enabled
    }

    private fun isWeatherHighlightEnabled(): Boolean {
        return weatherHighlightEnabled.value
    }

    fun openWelleTroPage(event: WelleTroEvent, locationModel: LocationModel, hourlyForecast: List<*>?) {
        logDebug(this, "URL: ${event.pageUrl}")
        CoroutineScope(coroutineContext).launch {
            // Placeholders are replaced and then a query string is appended. For example, a
            // pattern /{platform}/{placecode} with place code ABC becomes
            // /android/ABC?unit=..&ppid=... A missing place code leaves an empty segment, and
            // {iap} and {npa} become true or false.
            _welleTroPage.value = WelleTroPageModel(
                event.eventType,
                event.pageUrl
                    .replace("{platform}", "Android".lowercase(Locale.CANADA))
                    .replace("{placecode}", locationModel.placeCode ?: "")
                    .replace("{iap}", premiumSubscriptionRepository.isReady().toString())
                    .replace("{npa}", gdprManager.isGdprUser().toString())
                    .plus("?unit=${locationModel.nonNullPreferredTempUnit.unit}&ppid=${userSettingRepository.userSetting.uupIdWithoutDashes()}"),
                hourlyForecast
            )
        }
    }

    fun onStormCentreTapped() {
        // Acts only on the banner model and does nothing before one has been published.
        val model = _stormCentre.value ?: return
        val eventId = model.eventId

        // When isClicked holds, the banner is hidden and the model selected, but only with the
        // flag on. When it does not hold, markSeen is called whatever the flag.
        if (trackingRepository.isClicked(eventId)) {
            if (!showStormInNewsInteractor.isStormNewsEnabled(showStormInNews)) {
                return
            }
            _stormCentreVisible.value = false
            _selectedStormCentre.value = model
        } else {
            trackingRepository.markSeen(eventId)
        }
    }
}
