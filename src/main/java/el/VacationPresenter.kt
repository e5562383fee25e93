/*
 * Builds the vacations web page URL with ad targeting parameters, and loads vacation places for a
 * country, publishing both through LiveData. loadVacations needs a current location. It asks
 * AdParameterBuilder for parameters through a callback. Inside that callback it combines the
 * locale's base URL and path from remote config, the slug, the premium flag, the place code and
 * the ad parameters, then posts the result to urls. loadVacationPlaces either clears place and
 * places, or launches a coroutine on the injected context that posts the priority place and then
 * the place list.
 */
package el

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ad.request.AdCountryCodeInteractor
import ad.request.AdParameterBuilder
import app.analytics3.RemoteConfigManager
import app.core.prefs.SharedPrefsStore
import app.di4.AdvancedLocationManager
import app.serialization.CountryResolver
import app.startup2.logDebugWithTag
import app.ui.system.SingleLiveEvent
import app.vacation2.VacationLocationSelector
import app.vacation3.getValueOrNull
import app.vacation3.handleResult
import ads.params.ParamHolder
import com.rensavel.android.common.configuration.model.BaseUrlConfig
import com.rensavel.android.common.configuration.model.VacationConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import prefs.ext.isPremium
import vacationmodel.VacationLocations.Place
import kotlin.coroutines.CoroutineContext

class VacationPresenter(
    private val appSharedPreferences: SharedPrefsStore,
    private val adParameterBuilder: AdParameterBuilder,
    private val dataProviderTranslator: ParamHolder,
    private val advancedLocationManager: AdvancedLocationManager,
    private val vacationInteractor: VacationLocationSelector,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val appLocale: CountryResolver,
    private val adCountryCodeInteractor: AdCountryCodeInteractor,
    private val coroutineContext: CoroutineContext
){

    val places: LiveData<List<Place>>
            get() = placesData
    private val placesData = MutableLiveData<List<Place>>()

    val place: LiveData<Place>
        get() = placeData
    private val placeData = MutableLiveData<Place>()

    /**
     * Sent as the inAppPurchase query value: "1" for premium users and "0" otherwise. It is reread
     * on each access, so it follows the current preference.
     */
    private val inAppPurchase: String
        get() = if (appSharedPreferences.isPremium()) "1" else "0"


    fun loadVacations(urlSlug: String? = null) {

        val logTag = "ClimatePresenter"
        // Without a current location nothing is requested and urls receives no value.
        val location = advancedLocationManager.currentLocation ?: return

        // The callback is registered before build is called below. All URL assembly happens inside
        // it, so urls is posted only when the builder delivers params to it.
        adParameterBuilder.requestParams(object : AdParameterBuilder.ParamsCallback {
            override fun onParams(params: List<String>) {
                val baseUrls: BaseUrlConfig = remoteConfigInteractor.get(BaseUrlConfig::class)
                val config: VacationConfig = remoteConfigInteractor.get(VacationConfig::class)

                // A French locale picks the mm base URL and the French path template. Every other
                // locale uses the twn URL and the English template.
                val vacationUrl =
                    if (appLocale.isFrench()) baseUrls.mmUrl else baseUrls.twnUrl
                val vacationPath =
                    if (appLocale.isFrench()) config.pathTemplateFrench else config.pathTemplateEnglish

                // A null slug replaces the [urlSlug] placeholder with nothing, so the path keeps
                // only the text around it.
                val url = (vacationUrl + vacationPath).replace("[urlSlug]", urlSlug ?: "")

                // toHttpUrl throws if the combined string is not a valid http or https URL. The
                // builder encodes the two added query values.
                val vacationUrlBuilder = url.toHttpUrl().newBuilder()
                    .addQueryParameter("inAppPurchase", inAppPurchase)
                    .addQueryParameter("placecode", location.placeCode)
                    .build()
                    .toString()


                // A copy is edited so the loop can read the original params by index while it
                // replaces entries.
                val mutableListParams = params.toMutableList()

                // Replace the ad unit parameter with the vacations ad unit
                params.forEachIndexed { index, param ->
                    if (param.startsWith("iu=")) {
                        // Each param starting with iu= is replaced by the vacations ad unit path,
                        // filled with the ad country code for the current locale. All other params
                        // keep their value and position.
                        mutableListParams[index] =
                            String.format(
                                "iu=/00000000/MobileApps-Example/%1s/vacations",
                                adCountryCodeInteractor.getAdCountryCode(appLocale)
                            )
                    }
                }
                val adUrlParameters = mutableListParams.joinToString("&")
                // The ad params are appended raw after the built query, for example
                // base?inAppPurchase=0&placecode=X&iu=..., so they bypass the URL builder's
                // encoding.
                val finalUrl = "$vacationUrlBuilder&$adUrlParameters"

                logDebugWithTag(this, logTag, "params: $mutableListParams")
                logDebugWithTag(this, logTag, "URL: $finalUrl")

                urlData.postValue(finalUrl)
            }
        })
        adParameterBuilder.build(
            dataProviderTranslator, location,
            "placeholder", null, null, false
        )
    }

    /**
     * A single-event LiveData, so a URL that was already delivered is not replayed to a new
     * observer.
     */
    private val urlData = SingleLiveEvent<String?>()
    val urls: LiveData<String?>
        get() = urlData

    /**
     * clear overrides countryCode and priority: it posts a null place and an empty list, and
     * fetches nothing.
     */
    fun loadVacationPlaces(countryCode: String, clear: Boolean, priority: String?) {
        if (clear) {
            placeData.postValue(null)
            placesData.postValue(emptyList())
            return
        }

        val vacationInteractorInstance = vacationInteractor

        // Each call creates a new scope on the injected context. Earlier launches are not
        // cancelled, so their posts can interleave with later ones.
        CoroutineScope(coroutineContext).launch {
            // With no priority the place is posted as null. A lookup whose result holds no value
            // also yields null through getValueOrNull.
            val place = if (priority == null) null else {
                vacationInteractorInstance.findVacationLocation(priority, countryCode).getValueOrNull()
            }

            placeData.postValue(place)

            // The place is posted before the list is fetched. The first handler posts an empty
            // list and the second posts the fetched places.
            vacationInteractorInstance.fetchVacationLocations(countryCode, priority).handleResult(
                {
                    placesData.postValue(emptyList())
                },
                {
                    placesData.postValue(it)
                }
            )
        }
    }
}
