/*
 * Supplies the observing OngoingNotificationPresenter, built by
 * NotificationModule.createObservingPresenter from an ObservationFeedFetcher, a
 * LocationPermissionChecker and a CountryResolver. get() resolves the three providers in that
 * order, casts them and calls the static providePresenter, which forwards to the module. No
 * presenter is cached, so each get() yields a new presenter with its own mapper and error
 * callback.
 */
package notification.di;

import app.weather.feed.ObservationFeedFetcher;

import app.permissions2.LocationPermissionChecker;

import app.serialization.CountryResolver;

import notification2.OngoingNotificationPresenter;

import dagger.internal.Factory;

import js.e_2;

import javax.inject.Provider;

public final class PresenterProvider implements Factory {
    private final NotificationModule module;
    private final Provider appLocaleProvider;
    private final Provider interactorProvider;
    private final Provider permissionProvider;

    /**
     * The parameter order interactor, permission, locale is the order in which get() reads the
     * providers. All three are plain Provider, so swapping two at a call site still compiles and
     * fails only at the casts in get().
     */
    public PresenterProvider(NotificationModule notificationModule, Provider interactorProvider, Provider permissionProvider, Provider appLocaleProvider) {
        this.module = notificationModule;
        this.interactorProvider = interactorProvider;
        this.permissionProvider = permissionProvider;
        this.appLocaleProvider = appLocaleProvider;
    }

    public static PresenterProvider create(NotificationModule notificationModule, Provider interactorProvider, Provider permissionProvider, Provider appLocaleProvider) {
        return new PresenterProvider(notificationModule, interactorProvider, permissionProvider, appLocaleProvider);
    }

    public static OngoingNotificationPresenter providePresenter(NotificationModule notificationModule, ObservationFeedFetcher observationFeedFetcher, LocationPermissionChecker locationPermissionChecker, CountryResolver countryResolver) {
        return (OngoingNotificationPresenter) e_2.f(notificationModule.createObservingPresenter(observationFeedFetcher, locationPermissionChecker, countryResolver));
    }

    @Override
    public OngoingNotificationPresenter get() {
        return providePresenter(this.module, (ObservationFeedFetcher) this.interactorProvider.get(), (LocationPermissionChecker) this.permissionProvider.get(), (CountryResolver) this.appLocaleProvider.get());
    }
}
