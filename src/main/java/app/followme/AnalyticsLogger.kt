package app.followme

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the app's business events (bl_*, ugc_*) to Firebase Analytics.
 */
class AnalyticsLogger(private val context: Context) {

    fun logEvent(name: String, params: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
