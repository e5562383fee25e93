/*
 * Supplies the header-bidding loader to the injector. The constructor only stores the module and
 * ten providers; nothing is resolved until get, which pulls one value from each provider and
 * passes them through provideHeaderBiddingManager to AdsModule.createHeaderBiddingManager. Each
 * get therefore builds a new loader and reads the header-bidding remote config again.
 */
package di.ads;

import ads4.AmazonAdProvider;
import ads4.AmazonAdsInitializer;
import ads4.PrebidAdUnitProvider;
import ads4.PrebidInitializer;

import app.ads.bidding.HeaderBiddingAdLoader;
import app.analytics3.RemoteConfigManager;
import app.core.DispatcherProvider;
import app.telemetry2.TelemetryReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeaderBiddingManagerFactory implements Factory {
    private final AdsModule module;
    private final Provider prebidRepositoryProvider;
    private final Provider prebidAdUnitRepositoryProvider;
    /**
     * The three flag providers supply boxed Boolean values, which get unboxes in order: flag1
     * becomes enableFallback, flag2 becomes enableSoftFail and flag3 becomes enableDebug. A null
     * value throws NullPointerException during unboxing.
     */
    private final Provider flag1Provider;
    private final Provider flag2Provider;
    private final Provider flag3Provider;
    private final Provider remoteConfigInteractorProvider;
    private final Provider amazonTamRepositoryProvider;
    private final Provider amazonTamAdRequestRepositoryProvider;
    private final Provider telemetryLoggerProvider;
    private final Provider dispatcherProviderProvider;

    /**
     * Parameter order must match the order in which get reads the providers, because the flags are
     * told apart only by position.
     */
    public HeaderBiddingManagerFactory(
            AdsModule module,
            Provider prebidRepositoryProvider,
            Provider prebidAdUnitRepositoryProvider,
            Provider flag1Provider,
            Provider flag2Provider,
            Provider flag3Provider,
            Provider remoteConfigInteractorProvider,
            Provider amazonTamRepositoryProvider,
            Provider amazonTamAdRequestRepositoryProvider,
            Provider telemetryLoggerProvider,
            Provider dispatcherProviderProvider) {
        this.module = module;
        this.prebidRepositoryProvider = prebidRepositoryProvider;
        this.prebidAdUnitRepositoryProvider = prebidAdUnitRepositoryProvider;
        this.flag1Provider = flag1Provider;
        this.flag2Provider = flag2Provider;
        this.flag3Provider = flag3Provider;
        this.remoteConfigInteractorProvider = remoteConfigInteractorProvider;
        this.amazonTamRepositoryProvider = amazonTamRepositoryProvider;
        this.amazonTamAdRequestRepositoryProvider = amazonTamAdRequestRepositoryProvider;
        this.telemetryLoggerProvider = telemetryLoggerProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static HeaderBiddingManagerFactory create(
            AdsModule module,
            Provider prebidRepositoryProvider,
            Provider prebidAdUnitRepositoryProvider,
            Provider flag1Provider,
            Provider flag2Provider,
            Provider flag3Provider,
            Provider remoteConfigInteractorProvider,
            Provider amazonTamRepositoryProvider,
            Provider amazonTamAdRequestRepositoryProvider,
            Provider telemetryLoggerProvider,
            Provider dispatcherProviderProvider) {
        return new HeaderBiddingManagerFactory(
                module,
                prebidRepositoryProvider,
                prebidAdUnitRepositoryProvider,
                flag1Provider,
                flag2Provider,
                flag3Provider,
                remoteConfigInteractorProvider,
                amazonTamRepositoryProvider,
                amazonTamAdRequestRepositoryProvider,
                telemetryLoggerProvider,
                dispatcherProviderProvider);
    }

    /**
     * Static entry point for callers that already hold resolved dependencies. The module's result
     * goes through checkNotNullFromProvides, which throws rather than return null.
     */
    public static HeaderBiddingAdLoader provideHeaderBiddingManager(
            AdsModule module,
            PrebidInitializer prebidRepository,
            PrebidAdUnitProvider prebidAdUnitRepository,
            boolean enableFallback,
            boolean enableSoftFail,
            boolean enableDebug,
            RemoteConfigManager remoteConfigInteractor,
            AmazonAdsInitializer amazonTamRepository,
            AmazonAdProvider amazonTamAdRequestRepository,
            TelemetryReporter telemetryLogger,
            DispatcherProvider dispatcherProvider) {
        return (HeaderBiddingAdLoader) Preconditions.checkNotNullFromProvides(module.createHeaderBiddingManager(
                prebidRepository,
                prebidAdUnitRepository,
                enableFallback,
                enableSoftFail,
                enableDebug,
                remoteConfigInteractor,
                amazonTamRepository,
                amazonTamAdRequestRepository,
                telemetryLogger,
                dispatcherProvider));
    }

    @Override
    public HeaderBiddingAdLoader get() {
        // Providers are read in declaration order, and each cast assumes the provider's type; a
        // mismatched provider fails here with a ClassCastException. The module then reorders the
        // arguments again for the loader's constructor.
        return provideHeaderBiddingManager(
                this.module,
                (PrebidInitializer) this.prebidRepositoryProvider.get(),
                (PrebidAdUnitProvider) this.prebidAdUnitRepositoryProvider.get(),
                ((Boolean) this.flag1Provider.get()).booleanValue(),
                ((Boolean) this.flag2Provider.get()).booleanValue(),
                ((Boolean) this.flag3Provider.get()).booleanValue(),
                (RemoteConfigManager) this.remoteConfigInteractorProvider.get(),
                (AmazonAdsInitializer) this.amazonTamRepositoryProvider.get(),
                (AmazonAdProvider) this.amazonTamAdRequestRepositoryProvider.get(),
                (TelemetryReporter) this.telemetryLoggerProvider.get(),
                (DispatcherProvider) this.dispatcherProviderProvider.get());
    }
}
