/*
 * A Dagger factory that fetches FirebaseAnalytics for the injected application through
 * TrackingProviders.Companion, which calls FirebaseAnalytics.getInstance. Repeated get() calls
 * therefore return the SDK's shared instance rather than new objects. Preconditions rejects a null
 * from the provision.
 */
package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensavel.weathereyeandroid.unified.TwnApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsProvider implements Factory<FirebaseAnalytics> {

    private final Provider provider;

    public FirebaseAnalyticsProvider(Provider provider) {
        this.provider = provider;
    }

    public static FirebaseAnalyticsProvider create(Provider provider) {
        return new FirebaseAnalyticsProvider(provider);
    }

    public static FirebaseAnalytics provideInstance(TwnApplication application) {
        return Preconditions.checkNotNullFromProvides(TrackingProviders.Companion.provideFirebaseAnalytics(application));
    }

    @Override
    public FirebaseAnalytics get() {
        return provideInstance((TwnApplication) this.provider.get());
    }
}
