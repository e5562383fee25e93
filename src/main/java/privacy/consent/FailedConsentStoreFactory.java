/*
 * Dagger factory for FailedConsentAttemptsStore. get pulls the shared preferences and the
 * serializer from their providers, casts them, and constructs a new store on each call. create
 * wraps the providers in a factory, and newInstance builds a store from ready objects.
 */
package privacy.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailedConsentStoreFactory implements Factory {
    private final Provider converterProvider;
    private final Provider sharedPreferencesProvider;

    /**
     * The parameters take the preferences first and the converter second, matching the store's
     * constructor rather than the field order.
     */
    public FailedConsentStoreFactory(Provider sharedPreferencesProvider, Provider converterProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.converterProvider = converterProvider;
    }

    @Override
    public FailedConsentAttemptsStore get() {
        return newInstance((com.f2prateek.rx.preferences2.RxSharedPreferences) this.sharedPreferencesProvider.get(), (FailedConsentAttemptsSerializer) this.converterProvider.get());
    }

    public static FailedConsentStoreFactory create(Provider sharedPreferencesProvider, Provider converterProvider) {
        return new FailedConsentStoreFactory(sharedPreferencesProvider, converterProvider);
    }

    public static FailedConsentAttemptsStore newInstance(com.f2prateek.rx.preferences2.RxSharedPreferences sharedPreferences, FailedConsentAttemptsSerializer converter) {
        return new FailedConsentAttemptsStore(sharedPreferences, converter);
    }
}
