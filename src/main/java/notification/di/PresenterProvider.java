package notification.di;

import app.weather.feed.ObservationFeedFetcher;

import app.permissions2.LocationPermissionChecker;

import app.serialization.CountryResolver;

import notification2.OngoingNotificationPresenter;

import js.c_2;

import js.e_2;

import yt.a_2;

/**
 * The provider names differ from the types they supply. interactorProvider gives
 * ObservationFeedFetcher, permissionProvider gives LocationPermissionChecker, and
 * appLocaleProvider gives CountryResolver.
 */
public final class PresenterProvider implements c_2 {
    private final NotificationModule module;
    private final a_2 appLocaleProvider;
    private final a_2 interactorProvider;
    private final a_2 permissionProvider;

    public PresenterProvider(NotificationModule notificationModule, a_2 interactorProvider, a_2 permissionProvider, a_2 appLocaleProvider) {
        this.module = notificationModule;
        this.interactorProvider = interactorProvider;
        this.permissionProvider = permissionProvider;
        this.appLocaleProvider = appLocaleProvider;
    }

    public static PresenterProvider create(NotificationModule notificationModule, a_2 interactorProvider, a_2 permissionProvider, a_2 appLocaleProvider) {
        return new PresenterProvider(notificationModule, interactorProvider, permissionProvider, appLocaleProvider);
    }

    public static OngoingNotificationPresenter providePresenter(NotificationModule notificationModule, ObservationFeedFetcher observationFeedFetcher, LocationPermissionChecker locationPermissionChecker, CountryResolver countryResolver) {
        return (OngoingNotificationPresenter) e_2.f(notificationModule.createObservingPresenter(observationFeedFetcher, locationPermissionChecker, countryResolver));
    }

    @Override
    public OngoingNotificationPresenter get() {
        // Each get() builds a new OngoingNotificationPresenter with its own error-logging mapper.
        // A miswired provider makes the matching cast throw ClassCastException.
        return providePresenter(this.module, (ObservationFeedFetcher) this.interactorProvider.get(), (LocationPermissionChecker) this.permissionProvider.get(), (CountryResolver) this.appLocaleProvider.get());
    }
}
