package app.ads

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * The outcome of one custom-format (native) ad request: the loaded ad, or why none came.
 */
interface CustomFormatAdCallback {
    fun onAdLoaded(adContent: NativeCustomFormatAd)

    fun onError(error: Throwable)
}
