/*
 * Builds the ad-loading objects: the Amazon ad provider and initializer, the Prebid ad unit
 * provider and initializer, and the header-bidding loader that combines them. Each method
 * constructs a new instance on every call. The two methods that take a RemoteConfigManager read a
 * typed config from it (HeaderBiddingRemoteConfig or BaseUrlConfig) when they run and pass that
 * value to the new object. The factory classes in this package call these methods to supply
 * dependencies.
 */
package di.ads;

import android.content.Context;

import app.ads.bidding.HeaderBiddingAdLoader;
import app.analytics3.RemoteConfigManager;
import app.core.DispatcherProvider;
import app.settings4.UserSettingsHolder;
import app.telemetry2.TelemetryReporter;

import ads4.AmazonAdProvider;
import ads4.AmazonAdsInitializer;
import ads4.PrebidAdUnitProvider;
import ads4.PrebidInitializer;

import com.rensavel.android.common.configuration.model.BaseUrlConfig;
import com.rensavel.android.common.configuration.model.HeaderBiddingRemoteConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AdsModule {
    public final AmazonAdProvider createTamAdRequestRepository() {
        return new AmazonAdProvider();
    }

    public final AmazonAdsInitializer createTamRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new AmazonAdsInitializer(context);
    }

    public final PrebidAdUnitProvider createPrebidAdUnitRepository() {
        return new PrebidAdUnitProvider();
    }

    /**
     * The three boolean flags are primitives, so only the seven object parameters are null-checked
     * below.
     */
    public final HeaderBiddingAdLoader createHeaderBiddingManager(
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
        // Each check throws immediately on a null argument, before any object is created.
        Intrinsics.checkNotNullParameter(prebidRepository, "prebidRepository");
        Intrinsics.checkNotNullParameter(prebidAdUnitRepository, "prebidAdUnitRepository");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(amazonTamRepository, "amazonTamRepository");
        Intrinsics.checkNotNullParameter(amazonTamAdRequestRepository, "amazonTamAdRequestRepository");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        // The constructor takes its arguments in a different order from this method: both Amazon
        // objects come right after the Prebid pair and before the three flags. The header-bidding
        // config is fetched anew on every call.
        return new HeaderBiddingAdLoader(
                prebidRepository,
                prebidAdUnitRepository,
                amazonTamRepository,
                amazonTamAdRequestRepository,
                enableFallback,
                enableSoftFail,
                enableDebug,
                (HeaderBiddingRemoteConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(HeaderBiddingRemoteConfig.class)),
                telemetryLogger,
                dispatcherProvider);
    }

    public final PrebidInitializer createPrebidRepository(Context context, UserSettingsHolder userSettingRepository, RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userSettingRepository, "userSettingRepository");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        // The base URL config is read when the initializer is created and handed over as a value,
        // so only a later call to this method picks up a new config.
        return new PrebidInitializer(context, userSettingRepository, (BaseUrlConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(BaseUrlConfig.class)));
    }
}
