/*
 * Runs ActivationAdParams through AdParamsCollector with a fake LocationGate whose flag stands for
 * privacy mode and with an in-memory settings holder. The tests then assert which activation value
 * each request gets.
 */
package ads.params

import android.os.Looper
import app.followme.LocationGate
import app.settings4.UserSettingsHolder
import com.rensavel.android.features.settings.model.UserSettingModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Privacy mode (PrivacyTracker's flag, as LocationGate) keeps the conditional params out of ad requests. */
@RunWith(RobolectricTestRunner::class)
class PrivacyGatingTest {

    private var privacyMode = false
    private val gate = object : LocationGate {
        override fun onRequest() {
            // onRequest clears the flag, so after the gate is asked to request, isAvailable
            // reports false until a test sets the flag again.
            privacyMode = false
        }

        override fun isAvailable() = privacyMode
    }
    private var settings = UserSettingModel()
    private val holder = object : UserSettingsHolder {
        override fun getUserSettings() = settings
        override fun setUserSettings(value: UserSettingModel) {
            settings = value
        }
    }
    private val collector = AdParamsCollector().register("Activation", ActivationAdParams(holder, PrivacyRuleImpl(gate)))

    private fun request(fromAds: Boolean): ParamSource {
        var result: ParamSource? = null
        // The REQUEST_FROM_ADS option marks a request as coming from ads, which is the only kind
        // that privacy mode gates.
        val options = if (fromAds) mapOf("REQUEST_FROM_ADS" to "REQUEST_FROM_ADS") else emptyMap()
        collector.requestSource("Activation", options) { _, params -> result = params }
        // The source works on the io scheduler and answers on the main thread.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            result?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the ad params source")
    }

    @Test
    fun privacyModeKeepsConditionalParamsOutOfAdRequestsOnly() {
        privacyMode = true

        assertFalse(request(fromAds = true).values.containsKey("Activation"))
        assertEquals("Activation", request(fromAds = false).get("Activation"))
    }

    @Test
    fun withoutPrivacyModeAdsGetTheActivationOnce() {
        assertEquals("Activation", request(fromAds = true).get("Activation"))
        // A second ad request gets an empty value, because the activation is handed to ads only
        // once.
        assertEquals("", request(fromAds = true).get("Activation"))
    }
}
