/*
 * Builds a preroll video ad URL and returns it from a suspend call. In UI testing mode a fixed URL
 * is returned at once. Otherwise the call suspends, sets a listener on the shared
 * AdParameterBuilder and asks it for ad parameters. When the listener receives them, it appends
 * the description URL, joins everything into the configured preroll template and resumes the
 * caller. With no current location, the call resumes with null and no request is made.
 */
package app.video2

import ad.request.AdParameterBuilder
import adconfig.ParamBundleFactory
import ads.experiment.OverviewExperimentAdParams
import ads.params.ParamBundle
import app.core.log.Logger2
import app.core2.BuildMode
import app.di4.AdvancedLocationManager
import app.settings4.UserSettingsHolder
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import partner.PartnerMatcher

internal class VideoAdsLoader(
    private val adParameterBuilder: AdParameterBuilder,
    private val configuration: IConfiguration,
    private val advancedLocationManager: AdvancedLocationManager,
    private val userSettingRepository: UserSettingsHolder,
    private val videoPartnerNameProvider: PartnerMatcher,
    private val applicationMode: BuildMode,
    private val overviewTestAdParamsInteractor: OverviewExperimentAdParams
) {

    suspend fun loadAdUrl(
        videoId: String?,
        descriptionUrl: String?,
        videoKeywords: String?
    ): String? {

        // This shortcut skips the location lookup and the ad request.
        if (applicationMode == BuildMode.UI_TESTING) {
            return TEST_AD_URL
        }

        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                adParameterBuilder.listener = null
            }

            val location = advancedLocationManager.getCurrentLocation()
            if (location != null) {
                val config = ParamBundleFactory.createParamBundle(
                    "featured",
                    configuration
                )
                val paramBundle = ParamBundle(config.mapper, config.assigner, config.builder)

                adParameterBuilder.listener = createParamsListener(
                    descriptionUrl
                ) { adsUrl ->
                    if (continuation.isActive) {
                        continuation.resume(adsUrl)
                    }
                }

                // Null partner and keywords become empty strings, while video_id may stay null.
                val params = mutableMapOf(
                    "uaat_android" to userSettingRepository.getUserSettings().isLimitAdTrackingEnabled.toString(),
                    "video_id" to videoId,
                    "video_partner" to (videoPartnerNameProvider.selectedPartner ?: ""),
                    "videokw" to (videoKeywords ?: "")
                )

                // Experiment parameters are added last, so any key they share with the entries
                // above replaces that entry.
                params.putAll(overviewTestAdParamsInteractor.getAdParams("1"))

                adParameterBuilder.requestAds(
                    paramBundle,
                    location,
                    "Video",
                    videoId,
                    params
                )
            } else {
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }

    private fun createParamsListener(
        descriptionUrl: String?,
        onReady: (String) -> Unit
    ): AdParameterBuilder.ParamsListener {
        return object : AdParameterBuilder.ParamsListener {
            override fun onAdParamsReady(params: List<String>) {
                val paramList = params.toMutableList()
                // A null description URL adds nothing. Otherwise the URL is form-encoded as UTF-8
                // and added as description_url. If encoding fails, the error is logged and the ad
                // URL is still built without it.
                descriptionUrl?.let {
                    try {
                        paramList.add(
                            "description_url=${URLEncoder.encode(
                                it,
                                StandardCharsets.UTF_8.name()
                            )}"
                        )
                    } catch (e: UnsupportedEncodingException) {
                        Logger2.getInstance().errorWithThrowable(
                            TAG,
                            "failed to encode description_url",
                            e
                        )
                    }
                }

                // For example, ["a=1", "b=2"] becomes "a=1&b=2". Every "{0}" in the preroll
                // template is then replaced with that string.
                val adsParamsString = paramList.toTypedArray().joinToString("&")
                val adsUrl = configuration.videoConfig.prerollAd.prerollAdUrl.replace(
                    "{0}",
                    adsParamsString
                )

                Logger2.getInstance().debug(
                    TAG,
                    "onAdParametersReady: adsUrl= $adsUrl"
                )

                onReady(adsUrl)
            }
        }
    }

    companion object {
        private val TAG = VideoAdsLoader::class.java.name
        /**
         * This fixed ad URL is returned only in UI testing mode.
         */
        private const val TEST_AD_URL =
            "https://pubads.g.doubleclick.net/gampad/ads?" +
                    "iu=/21775744923/external/single_ad_samples&" +
                    "sz=640x480&" +
                    "cust_params=sample_ct%3Dlinear&" +
                    "ciu_szs=300x250%2C728x90&" +
                    "gdfp_req=1&" +
                    "output=vast&" +
                    "unviewed_position_start=1&" +
                    "env=vp&" +
                    "impl=s&" +
                    "correlator="
    }
}
