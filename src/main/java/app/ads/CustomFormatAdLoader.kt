package app.ads

import ad.request.AdUnitIdResolver
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.location.model.LocationModel

/**
 * Builds the Google ad loader for a custom-format ad: the ad unit comes from the resolver for the
 * location and product, formatId names the custom format, and the callback hears the loaded ad or
 * the failure. The caller starts it with loadAd(request).
 */
class CustomFormatAdLoader(
    private val context: Context,
    private val adUnitIdResolver: AdUnitIdResolver
) {
    fun loadAd(
        formatId: String,
        adProduct: AdProduct,
        location: LocationModel,
        callback: CustomFormatAdCallback
    ): AdLoader =
        AdLoader.Builder(context, adUnitIdResolver.resolveAdUnitId(location, adProduct))
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    callback.onError(Exception("Ad request returned with error : $error"))
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().setReturnUrlsForImageAssets(true).build())
            .forCustomFormatAd(formatId, { callback.onAdLoaded(it) }, null)
            .build()
}
