/*
 * A Dagger factory that builds a ComScoreTracker from three injected providers. get() reads the
 * application, the CountryResolver and the anonymous user id, casts each one, and passes them to
 * the static provideInstance. That method delegates construction to
 * TrackingProviders.Companion.provideAppEventTracker and rejects a null result, so each get() call
 * yields a new tracker.
 */
package tracking;

import com.rensavel.weathereyeandroid.unified.TwnApplication;

import analytics2.ComScoreTracker;

import app.serialization.CountryResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppEventTrackerProvider implements Factory<ComScoreTracker> {

    private final Provider appContextProvider;

    private final Provider appLocaleProvider;

    private final Provider anonymousUserIdProvider;

    public AppEventTrackerProvider(Provider appContextProvider, Provider appLocaleProvider, Provider anonymousUserIdProvider) {
        this.appContextProvider = appContextProvider;
        this.appLocaleProvider = appLocaleProvider;
        this.anonymousUserIdProvider = anonymousUserIdProvider;
    }

    public static AppEventTrackerProvider create(Provider appContextProvider, Provider appLocaleProvider, Provider anonymousUserIdProvider) {
        return new AppEventTrackerProvider(appContextProvider, appLocaleProvider, anonymousUserIdProvider);
    }

    public static ComScoreTracker provideInstance(TwnApplication appContext, CountryResolver appLocale, String anonymousUserId) {
        return Preconditions.checkNotNullFromProvides(TrackingProviders.Companion.provideAppEventTracker(
                appContext,
                appLocale,
                anonymousUserId));
    }

    @Override
    public ComScoreTracker get() {
        // The providers are read in argument order, and a provider yielding the wrong type fails
        // here with ClassCastException.
        return provideInstance((TwnApplication) this.appContextProvider.get(), (CountryResolver) this.appLocaleProvider.get(), (String) this.anonymousUserIdProvider.get());
    }
}
