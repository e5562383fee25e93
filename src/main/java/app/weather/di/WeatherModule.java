/*
 * Builds the long-term forecast objects and the in-context presenter that the weather factory
 * helpers request. The long-term objects form a chain: DiadApi yields the LongTermDataRepository.
 * That repository, with telemetry, locale, user agent, time and position, yields the
 * LongTermLoader. The loader, with the insights text, review, config, tracking and device
 * collaborators, yields the LongTermViewModel. The InContextCnpPresenter is built on its own from
 * subscriptions, permission checkers, preferences, trackers and dispatchers. Each method runs
 * s_2.j on every argument with its parameter name before calling a constructor, and each call
 * builds a new object.
 */
package app.weather.di;

import app.analytics3.RemoteConfigManager;
import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import app.callbacks.PlaybackCallbacks;
import cnp.subscription.NotificationSubscriptions;
import app.cnp4.InContextCnpPresenter;
import app.cnp4.LongTermViewModel;
import app.core.DispatcherProvider;
import app.core.TimeProvider;
import app.core.prefs.SharedPrefsStore;
import app.caltarex.LongTermDataRepository;
import app.insights.WeatherInsightsTextInteractor;
import app.location.PositionResolver;
import app.longterm.LongTermLoader;
import app.permissions2.LocationPermissionChecker;
import app.permissions2.NotificationPermissionChecker;
import app.review.InAppReviewInteractor;
import app.serialization.AppLocale;
import app.startup2.DeviceSettingsChecker;
import app.telemetry2.TelemetryReporter;
import app.useragent.UserAgentProvider;
import com.rensavel.android.common.data.api.DiadApi;
import kx.a1_2;
import lu.s_2;

public final class WeatherModule {

    /**
     * This is the only builder here that takes DiadApi directly, and its result feeds
     * provideLongTermInteractor.
     */
    public final LongTermDataRepository provideLongTermRepository(DiadApi diadApi) {
        s_2.j(diadApi, "diadApi");
        return new LongTermDataRepository(diadApi);
    }

    /**
     * Arguments go to LongTermLoader's constructor in the order received.
     */
    public final LongTermLoader provideLongTermInteractor(LongTermDataRepository longTermRepository, TelemetryReporter telemetryLogger, AppLocale appLocale, UserAgentProvider userAgentProvider, TimeProvider timeProvider, PositionResolver positionInteractor) {
        s_2.j(longTermRepository, "longTermRepository");
        s_2.j(telemetryLogger, "telemetryLogger");
        s_2.j(appLocale, "appLocale");
        s_2.j(userAgentProvider, "userAgentProvider");
        s_2.j(timeProvider, "timeProvider");
        s_2.j(positionInteractor, "positionInteractor");
        return new LongTermLoader(longTermRepository, telemetryLogger, appLocale, userAgentProvider, timeProvider, positionInteractor);

    }

    /**
     * LongTermViewModel receives loader, insights text, locale, a value from a1_2.b(), review,
     * playback callbacks, remote config and device checker. That is not the parameter order, so
     * edits here must follow the constructor's order.
     */
    public final LongTermViewModel provideLongTermInsightsViewModel(LongTermLoader longTermInteractor, AppLocale appLocale, InAppReviewInteractor inAppReviewInteractor, WeatherInsightsTextInteractor weatherInsightsTextInteractor, RemoteConfigManager remoteConfigInteractor, PlaybackCallbacks overviewTrackingPackage, DeviceSettingsChecker deviceInfoInteractor) {
        s_2.j(longTermInteractor, "longTermInteractor");
        s_2.j(appLocale, "appLocale");
        s_2.j(inAppReviewInteractor, "inAppReviewInteractor");
        s_2.j(weatherInsightsTextInteractor, "weatherInsightsTextInteractor");
        s_2.j(remoteConfigInteractor, "remoteConfigInteractor");
        s_2.j(overviewTrackingPackage, "overviewTrackingPackage");
        s_2.j(deviceInfoInteractor, "deviceInfoInteractor");
        return new LongTermViewModel(longTermInteractor, weatherInsightsTextInteractor, appLocale, a1_2.b(), inAppReviewInteractor, overviewTrackingPackage, remoteConfigInteractor, deviceInfoInteractor);

    }

    /**
     * All nine arguments go to InContextCnpPresenter in the order received, and none is created
     * here.
     */
    public final InContextCnpPresenter provideWeatherInsightsViewModel(NotificationSubscriptions cnpSubscriptionInteractor, LocationPermissionChecker locationPermissionInteractor, NotificationPermissionChecker notificationPermissionInteractor, SharedPrefsStore appSharedPreferences, TimeProvider timeProvider, SingleClickTracker clickEventNoCounter, SingleViewTracker viewEventNoCounter, DispatcherProvider dispatcherProvider, RemoteConfigManager remoteConfigInteractor) {
        s_2.j(cnpSubscriptionInteractor, "cnpSubscriptionInteractor");
        s_2.j(locationPermissionInteractor, "locationPermissionInteractor");
        s_2.j(notificationPermissionInteractor, "notificationPermissionInteractor");
        s_2.j(appSharedPreferences, "appSharedPreferences");
        s_2.j(timeProvider, "timeProvider");
        s_2.j(clickEventNoCounter, "clickEventNoCounter");
        s_2.j(viewEventNoCounter, "viewEventNoCounter");
        s_2.j(dispatcherProvider, "dispatcherProvider");
        s_2.j(remoteConfigInteractor, "remoteConfigInteractor");
        return new InContextCnpPresenter(cnpSubscriptionInteractor, locationPermissionInteractor, notificationPermissionInteractor, appSharedPreferences, timeProvider, clickEventNoCounter, viewEventNoCounter, dispatcherProvider, remoteConfigInteractor);

    }

}
