/*
 * A Dagger factory for FirebaseTracker. get() casts the provider's FirebaseAnalytics, and
 * provideInstance wraps it in a new FirebaseTracker through TrackingProviders.Companion, throwing
 * if the result is null.
 */
package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics2.FirebaseTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseTrackerProvider implements Factory<FirebaseTracker> {

    private final Provider provider;

    public FirebaseTrackerProvider(Provider provider) {
        this.provider = provider;
    }

    public static FirebaseTrackerProvider create(Provider provider) {
        return new FirebaseTrackerProvider(provider);
    }

    public static FirebaseTracker provideInstance(FirebaseAnalytics analytics) {
        return Preconditions.checkNotNullFromProvides(TrackingProviders.Companion.provideFirebaseTracker(analytics));
    }

    @Override
    public FirebaseTracker get() {
        return provideInstance((FirebaseAnalytics) this.provider.get());
    }
}
