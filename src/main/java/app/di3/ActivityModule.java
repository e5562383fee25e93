/*
 * Supplies objects for dependency injection: the activity-result registry for the warning-detail
 * fragment, the registry for the hub screen, and a warning-alert view model built from eight
 * collaborators. Each method null-checks its arguments and then looks up or builds its object. The
 * static provider classes in this package call these methods and throw if any of them returns
 * null.
 */
package app.di3;

import androidx.activity.result.ActivityResultRegistry;

import com.rensavel.android.features.home.view.HubActivityScreen;
import com.rensavel.weathereyeandroid.unified.fragments.FragmentWarningDetail;

import app.alerts2.WarningAlertViewModel;
import app.core.DispatcherProvider;
import app.core.TimeProvider;
import app.device.DeviceInfo;
import app.di4.AdvancedLocationManager;
import app.privacy.gdpr.ConsentActions;
import app.startup2.AppVersionInfo;
import app.telemetry2.TelemetryReporter;
import alerts.AlertsInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityModule {
    public final ActivityResultRegistry provideWarningDetailRegistry(FragmentWarningDetail fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireActivity throws if the fragment is not attached to an activity, so this works
        // only after attachment. The registry returned belongs to the host activity.
        ActivityResultRegistry activityResultRegistry = fragment.requireActivity().getActivityResultRegistry();
        Intrinsics.checkNotNullExpressionValue(activityResultRegistry, "fragment.requireActivity().activityResultRegistry");
        return activityResultRegistry;
    }

    public final ActivityResultRegistry provideHubActivityRegistry(HubActivityScreen hubActivityScreen) {
        Intrinsics.checkNotNullParameter(hubActivityScreen, "hubActivityScreen");
        // Unlike the fragment case, the registry is read straight from the given screen, with no
        // attachment step in between.
        ActivityResultRegistry activityResultRegistry = hubActivityScreen.getActivityResultRegistry();
        Intrinsics.checkNotNullExpressionValue(activityResultRegistry, "hubActivityScreen.activityResultRegistry");
        return activityResultRegistry;
    }

    public final WarningAlertViewModel provideAlertsPresenter(ConsentActions consentInteractor, TimeProvider timeProvider, AdvancedLocationManager advancedLocationManager, TelemetryReporter telemetryLogger, AlertsInteractor alertsInteractor, DispatcherProvider dispatcherProvider, DeviceInfo userAgentInfoSupplementInteractor, AppVersionInfo appVersionProvider) {
        Intrinsics.checkNotNullParameter(consentInteractor, "consentInteractor");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(alertsInteractor, "alertsInteractor");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(userAgentInfoSupplementInteractor, "userAgentInfoSupplementInteractor");
        Intrinsics.checkNotNullParameter(appVersionProvider, "appVersionProvider");
        // A new view model is built on every call, and nothing here caches it. The arguments are
        // passed in the order the constructor takes them.
        return new WarningAlertViewModel(consentInteractor, timeProvider, advancedLocationManager, telemetryLogger, alertsInteractor, dispatcherProvider, userAgentInfoSupplementInteractor, appVersionProvider);
    }
}
