package privacy.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailedConsentStoreFactory implements Factory {
    private final Provider converterProvider;
    private final Provider sharedPreferencesProvider;

    /**
     * Parameters come in the same order as the store's constructor, preferences first. The fields
     * are declared in the opposite order.
     */
    public FailedConsentStoreFactory(Provider sharedPreferencesProvider, Provider converterProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.converterProvider = converterProvider;
    }

    @Override
    public FailedConsentAttemptsStore get() {
        // Swapped providers would fail here with a ClassCastException.
        return newInstance((a7.e_2) this.sharedPreferencesProvider.get(), (FailedConsentAttemptsSerializer) this.converterProvider.get());
    }

    public static FailedConsentStoreFactory create(Provider sharedPreferencesProvider, Provider converterProvider) {
        return new FailedConsentStoreFactory(sharedPreferencesProvider, converterProvider);
    }

    public static FailedConsentAttemptsStore newInstance(a7.e_2 sharedPreferences, FailedConsentAttemptsSerializer converter) {
        return new FailedConsentAttemptsStore(sharedPreferences, converter);
    }
}
