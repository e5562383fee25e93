/*
 * Provides AdParametersInteractor instances in two ways: directly through the static method, or
 * through stored Providers. The three providers are resolved only when get() runs, and each call
 * pulls a fresh value from every provider in this order: fetcher, telemetry reporter, GDPR
 * manager. Those values go to the static provideAdManagementHelper, which delegates to
 * AdsModule.companion.createAdParametersInteractor and turns a null result into an exception.
 */
package app.ads.di;

import ad.request.AdParametersInteractor;

import app.privacy.gdpr.GdprManager;

import ads3.AdMetadataFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.telemetry2.TelemetryReporter;

import javax.inject.Provider;

public final class AdMetadataRepositoryFactory implements Factory {
    /**
     * The Provider types are raw, so each value is cast inside get(). A provider that yields the
     * wrong type therefore fails there with ClassCastException, not at construction.
     */
    private final Provider adMetadataRepositoryProvider;
    private final Provider telemetryLoggerProvider;
    private final Provider userPrivacyInteractorProvider;

    public AdMetadataRepositoryFactory(Provider adMetadataRepositoryProvider, Provider telemetryLoggerProvider, Provider userPrivacyInteractorProvider) {
        this.adMetadataRepositoryProvider = adMetadataRepositoryProvider;
        this.telemetryLoggerProvider = telemetryLoggerProvider;
        this.userPrivacyInteractorProvider = userPrivacyInteractorProvider;
    }

    public static AdMetadataRepositoryFactory create(Provider adMetadataRepositoryProvider, Provider telemetryLoggerProvider, Provider userPrivacyInteractorProvider) {
        return new AdMetadataRepositoryFactory(adMetadataRepositoryProvider, telemetryLoggerProvider, userPrivacyInteractorProvider);
    }

    public static AdParametersInteractor provideAdManagementHelper(AdMetadataFetcher adMetadataFetcher, TelemetryReporter telemetryReporter, GdprManager gdprManager) {
        return (AdParametersInteractor) Preconditions.checkNotNullFromProvides(AdsModule.companion.createAdParametersInteractor(adMetadataFetcher, telemetryReporter, gdprManager));
    }

    @Override
    public AdParametersInteractor get() {
        return provideAdManagementHelper((AdMetadataFetcher) this.adMetadataRepositoryProvider.get(), (TelemetryReporter) this.telemetryLoggerProvider.get(), (GdprManager) this.userPrivacyInteractorProvider.get());
    }
}
