/*
 * Brings process-wide services up at startup through initialize, which runs four private steps in
 * a fixed order on the calling thread. The steps are WebView data-directory setup with ad SDK
 * setup in the background, then Firebase with in-app messages held back on a first launch, then
 * enabling the four widget providers, and then the feature hooks that read remote configuration.
 * Only the ad setup leaves the calling thread, and its failures are logged instead of reaching the
 * caller.
 */
package app.startup2

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView
import analytics3.FirstLaunchStore
import app.analytics3.RemoteConfigManager
import app.core.DispatcherProvider
import app.core.log.Logger2
import app.inappreview.InAppReviewInteractor
import app.sdk.SdkVersionProvider
import app.nortato.NortaToTracker
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.rensavel.android.common.configuration.model.InAppReviewConfig
import com.rensavel.android.features.widget.providers.CondensedWidgetProvider
import com.rensavel.android.features.widget.providers.LargeWidgetProvider
import com.rensavel.android.features.widget.providers.MediumWidgetProvider
import com.rensavel.android.features.widget.providers.SmallWidgetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permission.prompt.AllowAllTheTimeCoordinator

class AppInitializer(
    private val firstLaunchManager: FirstLaunchStore,
    private val firebaseInAppMessaging: FirebaseInAppMessaging,
    private val allowAllTheTimePromptPresenter: AllowAllTheTimeCoordinator,
    private val nortaToInteractor: NortaToTracker,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val dispatcherProvider: DispatcherProvider,
    private val sdkVersionProvider: SdkVersionProvider,
) {

    private fun initWebView(context: Context) {

        // From Android P, processes of one app that use WebView need distinct data directories.
        // Every process other than the main one, whose name equals the package name, gets its own
        // process name as a suffix, and this must happen before that process creates a WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // A new scope on the IO dispatcher is created here and not kept, so the ad SDK starts
        // without blocking initialize, and nothing cancels it later.
        val coroutineScope = CoroutineScope(dispatcherProvider.getIoDispatcher())
        coroutineScope.launch {
            // Ads start muted at zero volume, and any exception from these SDK calls is logged
            // under this class's name instead of failing startup.
            try {
                MobileAds.initialize(context) { }
                MobileAds.setAppMuted(true)
                MobileAds.setAppVolume(0F)
            } catch (e: Exception) {
                Logger2.getInstance().errorWithThrowable(
                    AppInitializer::class.java.simpleName,
                    "Could not initialize ads",
                    e
                )
            }
        }
    }

    private fun initFirebase(context: Context) {
        FirebaseApp.initializeApp(context)

        // In-app messages stay suppressed while the first-launch store reports a first launch, and
        // are allowed on every later launch.
        firebaseInAppMessaging.setMessagesSuppressed(firstLaunchManager.isFirstLaunch())
    }

    private fun initFeatures() {
        allowAllTheTimePromptPresenter.showPromptIfNeeded()
        val inAppReviewConfig =
            remoteConfigInteractor.getConfigByKClass(InAppReviewConfig::class)
        // A launch counts toward the in-app review feature only when its remote config is enabled,
        // while the allow-all-the-time prompt above runs either way.
        if (inAppReviewConfig.enabled) {
            nortaToInteractor.recordLaunch(InAppReviewInteractor.featureKey())
        }
    }

    /**
     * All four widget providers are set to enabled with DONT_KILL_APP, so the running process
     * survives the change. On API 33 and up this is one batched call, and below that it is one
     * call per provider.
     */
    private fun setWidgetsEnabled(context: Context) {
        listOf(
            SmallWidgetProvider::class.java,
            MediumWidgetProvider::class.java,
            LargeWidgetProvider::class.java,
            CondensedWidgetProvider::class.java,
        ).apply {

            // Check if the SDK version is Android 13 (API level 33) or higher.
            // Android 13 introduced a new method 'setComponentEnabledSettings' in PackageManager.
            if (sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                // Create a list to store ComponentEnabledSetting objects.
                // These objects define the enabled state of each widget component.
                val componentEnabledSettings = mutableListOf<PackageManager.ComponentEnabledSetting>()
                forEach { widget ->
                    // Create a ComponentEnabledSetting object for the current widget.
                    val componentEnabledSetting = PackageManager.ComponentEnabledSetting(
                        // Create a ComponentName object for the widget.
                        ComponentName(context, widget),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, // Enable the widget.
                        PackageManager.DONT_KILL_APP, // Don't kill the app.
                    )
                    componentEnabledSettings += componentEnabledSetting
                }

                // Set the enabled state of multiple widget components at once.
                context.packageManager.setComponentEnabledSettings(componentEnabledSettings)
            } else {
                forEach { widget ->
                    context.packageManager.setComponentEnabledSetting(
                        ComponentName(context, widget),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
            }
        }

    }

    /**
     * initFeatures runs last, after Firebase and the widgets are set up.
     */
    fun initialize(appContext: Context) {
        initWebView(appContext)
        initFirebase(appContext)
        setWidgetsEnabled(appContext)
        initFeatures()
    }
}
