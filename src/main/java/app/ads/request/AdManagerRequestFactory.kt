/*
 * Builds an Ad Manager request whose AdMob network extras carry the product name, the user's
 * dash-free id, the caller's parameters and the limit-ad-tracking flag. The same id is set as the
 * publisher-provided id, and a content URL is added when one is given.
 */
package app.ads.request

import android.os.Bundle
import app.settings4.UserSettingsHolder
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.rensavel.android.features.settings.model.uupIdWithoutDashes
import java.io.Serializable

class AdManagerRequestFactory(
    private val userSettingRepository: UserSettingsHolder
) {
    fun buildAdRequest(
        productName: String,
        params: Map<String, Any?>,
        contentUrl: String? = null
    ): AdManagerAdRequest {
        val cppid = userSettingRepository.userSetting.uupIdWithoutDashes()
        val extras = Bundle()
        extras.putString("product", productName)
        extras.putString("cppid", cppid)
        // Entries whose value is not Serializable, including null values, are dropped; caller keys
        // named product or cppid overwrite the values put above.
        params.forEach { (key, value) ->
            if (value is Serializable) {
                extras.putSerializable(key, value as Serializable)
            }
        }
        // Put after the caller parameters, so this stringified flag, true or false, replaces any
        // uaat_android key they contain.
        extras.putSerializable(
            "uaat_android",
            userSettingRepository.userSetting.isLimitAdTrackingEnabled.toString()
        )

        return AdManagerAdRequest.Builder()
            .setPublisherProvidedId(cppid)
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).also { admin ->
                contentUrl?.let {
                    admin.setContentUrl(it)
                }
            }.build() as AdManagerAdRequest
    }

    companion object
}
