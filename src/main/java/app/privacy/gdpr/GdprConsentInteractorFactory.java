/*
 * Dagger factory that builds a new GdprConsentInteractor on each get() call from four providers,
 * passing their values in constructor order: time provider, failed-consent store, consent logger,
 * GDPR manager. create only wraps the providers, while newInstance builds directly from ready
 * values.
 */
package app.privacy.gdpr;

import app.core.TimeProvider;

import privacy.consent.ConsentLogger;
import privacy.consent.FailedConsentStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprConsentInteractorFactory implements Factory
{
    /**
     * Raw providers: get() casts each value, so a provider bound to the wrong type fails with
     * ClassCastException when get() runs.
     */
    private final Provider timeProviderProvider;
    private final Provider consentRetryRepositoryProvider;
    private final Provider consentRepositoryProvider;
    private final Provider gdprManagerProvider;

    public GdprConsentInteractorFactory(Provider timeProviderProvider, Provider consentRetryRepositoryProvider, Provider consentRepositoryProvider, Provider gdprManagerProvider)
    {
        this.timeProviderProvider = timeProviderProvider;
        this.consentRetryRepositoryProvider = consentRetryRepositoryProvider;
        this.consentRepositoryProvider = consentRepositoryProvider;
        this.gdprManagerProvider = gdprManagerProvider;
    }

    public static GdprConsentInteractorFactory create(Provider timeProviderProvider, Provider consentRetryRepositoryProvider, Provider consentRepositoryProvider, Provider gdprManagerProvider)
    {
        return new GdprConsentInteractorFactory(timeProviderProvider, consentRetryRepositoryProvider, consentRepositoryProvider, gdprManagerProvider);
    }

    public static GdprConsentInteractor newInstance(TimeProvider timeProvider, FailedConsentStore consentRetryRepository, ConsentLogger consentRepository, GdprManager gdprManager)
    {
        return new GdprConsentInteractor(timeProvider, consentRetryRepository, consentRepository, gdprManager);
    }

    @Override
    public GdprConsentInteractor get()
    {
        // Every provider is queried on each call, so whether dependencies are shared depends on
        // the providers; the constructor's null checks throw if any provider yields null.
        return newInstance((TimeProvider) timeProviderProvider.get(), (FailedConsentStore) consentRetryRepositoryProvider.get(), (ConsentLogger) consentRepositoryProvider.get(), (GdprManager) gdprManagerProvider.get());
    }
}
