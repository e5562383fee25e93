/*
 * Sends the user back to the hub's overview once a remote-configured timeout has passed.
 * startResetTimer starts a background delay that sets resetExpired, and redirectToOverview then
 * either cancels a timer that has not fired yet or uses up the expired flag and navigates.
 */
package app.startup2

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.analytics3.RemoteConfigManager
import com.rensavel.android.common.configuration.model.OverviewConfig
import com.rensavel.android.features.home.view.HubActivityScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class OverviewRedirector(
    private val appContext: Application,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val backgroundCoroutineContext: CoroutineContext
) {
    private var resetExpired = false
    private var resetJob: Job? = null

    /**
     * The timeout is read once, on the first timer start, so a config value of 30 seconds becomes
     * 30000 ms.
     */
    private val resetTimeout: Long by lazy {
        TimeUnit.SECONDS.toMillis(
            remoteConfigInteractor.getConfigByKClass(OverviewConfig::class).resetTimeoutSeconds.toLong()
        )
    }

    fun startResetTimer() {
        resetJob = CoroutineScope(backgroundCoroutineContext).launch {
            delay(resetTimeout)
            resetExpired = true
        }
    }

    fun redirectToOverview(activity: Activity) {
        // The timer has not fired, so the pending job is cancelled and no redirect happens.
        if (resetExpired.not()) {
            resetJob?.cancel()
            return
        }
        // The flag is cleared first, so one expiry gives exactly one redirect.
        resetExpired = false
        if (activity is HubActivityScreen) {
            activity.goHome()
        } else {
            // Any other screen launches the hub with CLEAR_TOP and the overview extra, which
            // closes the activities above an existing hub instance.
            val intent = Intent(appContext, HubActivityScreen::class.java).apply {
                putExtra("RedirectScreen", "overview")
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.startActivity(intent)
        }
    }
}
