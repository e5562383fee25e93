/*
 * Provider methods for the video feature's ads, analytics and playlist pieces. Most take their
 * collaborators as parameters and pass them straight into a constructor. provideVideoNavigator and
 * providePartnerNameProvider take nothing and build a fresh object per call. The one extra step is
 * in provideVideosPresenter, which reads a thumbnail-loading config from remote config before
 * building the view-model factory. No fields are kept, so every call is independent.
 */
package di.video;

import ads.experiment.OverviewExperimentAdParams;
import ads2.AdPresenter;
import ad.request.AdParameterBuilder;
import app.analytics2.AdComScoreTracker;
import analytics2.ComScoreTracker;
import app.analytics2.VideoAnalyticsListener;
import app.analytics3.RemoteConfigManager;
import app.core2.BuildMode;
import app.di4.AdvancedLocationManager;
import app.serialization.CountryResolver;
import app.settings4.UserSettingsHolder;
import app.startup2.StringHolder;
import app.telemetry2.TelemetryReporter;
import app.video.PlacementVideosInteractor;
import app.video.VideoListInteractor;
import app.video.playback.ScrollHelper;
import app.video.playback.VideoPlaylistViewModelFactory;
import app.video2.VideoAdsLoader;
import app.video2.VideoUrlBuilder;
import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import partner.PartnerMatcher;

import kotlin.jvm.internal.Reflection;

public final class AdsModule {

    public final VideoAdsLoader providePreRollAdsManager(
            AdParameterBuilder adParameterBuilder,
            IConfiguration configuration,
            AdvancedLocationManager advancedLocationManager,
            UserSettingsHolder userSettingRepository,
            PartnerMatcher partnerNameProvider,
            BuildMode applicationMode,
            OverviewExperimentAdParams overviewTestAdParamsInteractor
    ) {
        // The loader receives its PartnerMatcher as a parameter instead of calling
        // providePartnerNameProvider, so whether it shares a matcher with other objects is decided
        // by the caller.
        return new VideoAdsLoader(adParameterBuilder,
                configuration,
                advancedLocationManager,
                userSettingRepository,
                partnerNameProvider,
                applicationMode,
                overviewTestAdParamsInteractor);
    }

    public final AdComScoreTracker provideComScoreTracker(
            ComScoreTracker comScoreManager,
            TelemetryReporter telemetryLogger
    ) {
        // Pairs the ComScoreTracker with telemetry for ad events; the video listener below takes
        // the same tracker type.
        return new AdComScoreTracker(
                comScoreManager,
                telemetryLogger
        );
    }

    public final VideoAnalyticsListener provideComScoreVideoTracker(
            ComScoreTracker comScoreManager,
            PartnerMatcher videoPartnerNameProvider,
            TelemetryReporter telemetryLogger
    ) {
        // Unlike the ad tracker, the video listener also needs a PartnerMatcher, passed in as
        // videoPartnerNameProvider.
        return new VideoAnalyticsListener(
                comScoreManager,
                videoPartnerNameProvider,
                telemetryLogger
        );
    }

    public final VideoPlaylistViewModelFactory provideVideosPresenter(
            PlacementVideosInteractor videosInteractor,
            VideoListInteractor videoListInteractor,
            StringHolder currentWeatherType,
            CountryResolver appLocale,
            VideoAdsLoader preRollAdsManager,
            VideoUrlBuilder shareUrlProvider,
            AdPresenter adPresenter,
            RemoteConfigManager remoteConfigInteractor
    ) {
        // Only the ThumbnailLoadingConfig part of remote config is handed on. Its Java class is
        // turned into a Kotlin KClass with Reflection.getOrCreateKotlinClass and looked up through
        // getConfigByKClass each time this method runs, while the RemoteConfigManager itself is
        // not passed along.
        return new VideoPlaylistViewModelFactory(
                videosInteractor,
                videoListInteractor,
                currentWeatherType,
                appLocale,
                preRollAdsManager,
                shareUrlProvider,
                adPresenter,
                remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(ThumbnailLoadingConfig.class))
        );
    }

    public final ScrollHelper provideVideoNavigator() {
        // A new ScrollHelper is made on every call.
        return new ScrollHelper();
    }

    public final PartnerMatcher providePartnerNameProvider() {
        // Each call returns a new PartnerMatcher; PartnerNameProviderFactory.get reaches this
        // method on every call.
        return new PartnerMatcher();
    }

    public final VideoUrlBuilder provideShareUrlProvider(
            RemoteConfigManager remoteConfigInteractor,
            CountryResolver appLocale
    ) {
        // Gets the whole RemoteConfigManager, unlike provideVideosPresenter, which extracts a
        // single config.
        return new VideoUrlBuilder(
                remoteConfigInteractor,
                appLocale
        );
    }
}
