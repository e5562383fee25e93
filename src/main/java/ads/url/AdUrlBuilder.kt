/*
 * Builds a request URL for an endpoint whose base address comes from remote config, using a
 * location, an optional prompt and the device's premium state. updateLocation first resolves the
 * position and reads the base URL. If that URL is empty it returns an empty string. Otherwise it
 * suspends until the ad parameter builder calls back, then appends those parameters after the
 * encoded query.
 */
package ads.url

import app.analytics3.RemoteConfigManager
import app.core.prefs.SharedPrefsStore
import app.location.PositionResolver
import app.telemetry2.TelemetrySource
import ad.request.AdParameterBuilder
import ads.params.ParamHolder
import com.rensavel.android.common.configuration.model.GenAIMvpRemoteConfig
import com.rensavel.android.features.location.model.LocationModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.Locale
import premium.isPremium

class AdUrlBuilder(
    private val positionInteractor: PositionResolver,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val adParameterBuilder: AdParameterBuilder,
    private val dataProviderTranslator: ParamHolder,
    private val uuid: String,
    private val appSharedPreferences: SharedPrefsStore
) : LocationRepository {

    /**
     * Both values are lowercased with a fixed Locale.CANADA, so the result does not vary with the
     * device locale.
     */
    override suspend fun getCurrentLocation(): Map<String, String> {
        return mapOf(
            "Rensavel-Client" to "Android".lowercase(Locale.CANADA),
            "Rensavel-Client-Subsystem" to TelemetrySource.APP.toString().lowercase(Locale.CANADA)
        )
    }

    override suspend fun updateLocation(
        locationModel: LocationModel,
        prompt: String
    ): String {
        val position = positionInteractor.resolve(locationModel)
        val baseUrl = (
            remoteConfigInteractor.getConfigByKClass(
                GenAIMvpRemoteConfig::class
            ) as GenAIMvpRemoteConfig
            ).url
        // Returning early keeps the ad parameter builder from being called, and toHttpUrl throws
        // on a string that is not a valid URL.
        if (baseUrl.isEmpty()) {
            return ""
        }
        val queryParams = buildAdParameters(locationModel)

        // The HttpUrl builder encodes these parameters, but queryParams is concatenated after
        // build(), so its text is appended as is, e.g. "...&platform=android" + "&a=1&b=2".
        return baseUrl.toHttpUrl().newBuilder().addQueryParameter("lat", position.first)
            .addQueryParameter("long", position.second)
            .addQueryParameter("unit", locationModel.nonNullPreferredSystemUnit.toString())
            .addQueryParameter("uuid", uuid).addQueryParameter("inAppPurchase", inAppPurchaseFlag())
            .addQueryParameter("platform", "Android".lowercase(Locale.CANADA))
            .apply {
                // An empty or whitespace-only prompt leaves the parameter out entirely.
                if (!prompt.isBlank()) {
                    addQueryParameter("prompt", prompt)
                }
            }.build().toString() + queryParams
    }

    // Suspends until the ad parameter builder reports its parameters
    private suspend fun buildAdParameters(locationModel: LocationModel): String {
        // The callback is installed before buildParameters runs, so a callback that fires
        // synchronously still finds it; the coroutine stays suspended until onParamsBuilt resumes
        // it.
        return suspendCoroutine { cont ->
            adParameterBuilder.setCallback(AdParamsCallback(cont))
            adParameterBuilder.buildParameters(
                dataProviderTranslator,
                locationModel,
                "",
                null,
                null,
                false
            )
        }
    }

    private class AdParamsCallback(private val continuation: Continuation<String>) :
        AdParameterBuilder.Callback {
        override fun onParamsBuilt(params: List<Any?>) {
            // Each element is joined through toString with a leading "&", e.g. ["a=1", "b=2"]
            // gives "&a=1&b=2"; an empty list gives just "&", and a null element gives "null". A
            // continuation may be resumed only once.
            continuation.resume("&" + params.joinToString("&"))
        }
    }

    private fun inAppPurchaseFlag(): String {
        // The flag is sent as "1" for premium and "0" otherwise.
        return if (appSharedPreferences.isPremium()) {
            "1"
        } else {
            "0"
        }
    }
}
