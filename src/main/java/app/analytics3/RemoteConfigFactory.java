package app.analytics3;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import com.rensavel.android.common.configuration.model.AdCountryDetectionConfiguration;
import com.rensavel.android.common.configuration.model.AdsRemoteConfig;
import com.rensavel.android.common.configuration.model.AllowAllTheTimeRemoteConfig;
import com.rensavel.android.common.configuration.model.BaseUrlConfig;
import com.rensavel.android.common.configuration.model.BreadcrumbsConfig;
import com.rensavel.android.common.configuration.model.BugsReportRemoteConfig;
import com.rensavel.android.common.configuration.model.Cnp2RemoteConfig;
import com.rensavel.android.common.configuration.model.CurrentLocationRemoteConfig;
import com.rensavel.android.common.configuration.model.DeviceScreenSizeConfig;
import com.rensavel.android.common.configuration.model.ExperimentConfig;
import com.rensavel.android.common.configuration.model.ForecastAdsRemoteConfig;
import com.rensavel.android.common.configuration.model.GdprExclusionConfig;
import com.rensavel.android.common.configuration.model.GenAIMvpRemoteConfig;
import com.rensavel.android.common.configuration.model.HeaderBiddingRemoteConfig;
import com.rensavel.android.common.configuration.model.HistoricalConfig;
import com.rensavel.android.common.configuration.model.HourlyChartsConfig;
import com.rensavel.android.common.configuration.model.InAppReviewConfig;
import com.rensavel.android.common.configuration.model.IntegerOverridesConfig;
import com.rensavel.android.common.configuration.model.InternalTestRemoteConfig;
import com.rensavel.android.common.configuration.model.LocationsRemoteConfig;
import com.rensavel.android.common.configuration.model.LoginRadiusUserAccountSettingsConfig;
import com.rensavel.android.common.configuration.model.MapsRemoteConfig;
import com.rensavel.android.common.configuration.model.MapsSecretRemoteConfig;
import com.rensavel.android.common.configuration.model.NetworkConfig;
import com.rensavel.android.common.configuration.model.OutDoorWellBeingRemoteConfig;
import com.rensavel.android.common.configuration.model.OverviewConfig;
import com.rensavel.android.common.configuration.model.OverviewFeedRemoteConfig;
import com.rensavel.android.common.configuration.model.OverviewNewsRemoteConfig;
import com.rensavel.android.common.configuration.model.OverviewTrackingPackageRemoteConfig;
import com.rensavel.android.common.configuration.model.PremiumPaymentRemoteConfig;
import com.rensavel.android.common.configuration.model.SettingsScreenConfig;
import com.rensavel.android.common.configuration.model.SocialLoginConfig;
import com.rensavel.android.common.configuration.model.StaleDataConfig;
import com.rensavel.android.common.configuration.model.StringOverridesConfig;
import com.rensavel.android.common.configuration.model.TelemetryRemoteConfig;
import com.rensavel.android.common.configuration.model.TelemetrySettingRemoteConfig;
import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig;
import com.rensavel.android.common.configuration.model.UgcConfig;
import com.rensavel.android.common.configuration.model.VacationConfig;
import com.rensavel.android.common.configuration.model.VideoGeoTargetedRemoteConfig;
import com.rensavel.android.common.configuration.model.VideosConfig;
import com.rensavel.android.common.configuration.model.WeatherHighlightConfig;
import com.rensavel.android.common.configuration.model.WeatherInsightsTextRemoteConfig;
import com.rensavel.android.common.configuration.model.WidgetRemoteConfig;

import remoteconfig.RemoteConfig;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

/**
 * Initializer handed to the Lazy in RemoteConfigManager. It builds one RemoteConfig over a fixed
 * list of config model classes. Each invoke makes a new instance, so creating it only once depends
 * on the Lazy that wraps it.
 */
final class RemoteConfigFactory extends Lambda implements Function0 {
   final Context context;

   RemoteConfigFactory(Context context) {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
      this.context = context;
   }

   @Override
   public final RemoteConfig invoke() {
      // The list is written out by hand, so a new config model class reaches RemoteConfig only if
      // it is added here. Removing one takes it out of what RemoteConfig is given. The Context
      // passed through is the one given to RemoteConfigManager.
      return new RemoteConfig(this.context, CollectionsKt.p(new KClass[]{Reflection.b(InAppReviewConfig.class), Reflection.b(OverviewConfig.class), Reflection.b(BaseUrlConfig.class), Reflection.b(AdsRemoteConfig.class), Reflection.b(TelemetryRemoteConfig.class), Reflection.b(HeaderBiddingRemoteConfig.class), Reflection.b(WidgetRemoteConfig.class), Reflection.b(Cnp2RemoteConfig.class), Reflection.b(LoginRadiusUserAccountSettingsConfig.class), Reflection.b(StringOverridesConfig.class), Reflection.b(IntegerOverridesConfig.class), Reflection.b(ExperimentConfig.class), Reflection.b(HourlyChartsConfig.class), Reflection.b(WeatherHighlightConfig.class), Reflection.b(NetworkConfig.class), Reflection.b(AdCountryDetectionConfiguration.class), Reflection.b(CurrentLocationRemoteConfig.class), Reflection.b(LocationsRemoteConfig.class), Reflection.b(HistoricalConfig.class), Reflection.b(WeatherInsightsTextRemoteConfig.class), Reflection.b(VacationConfig.class), Reflection.b(InternalTestRemoteConfig.class), Reflection.b(VideosConfig.class), Reflection.b(StaleDataConfig.class), Reflection.b(UgcConfig.class), Reflection.b(BreadcrumbsConfig.class), Reflection.b(OverviewTrackingPackageRemoteConfig.class), Reflection.b(ThumbnailLoadingConfig.class), Reflection.b(MapsRemoteConfig.class), Reflection.b(MapsSecretRemoteConfig.class), Reflection.b(PremiumPaymentRemoteConfig.class), Reflection.b(TelemetrySettingRemoteConfig.class), Reflection.b(ForecastAdsRemoteConfig.class), Reflection.b(DeviceScreenSizeConfig.class), Reflection.b(AllowAllTheTimeRemoteConfig.class), Reflection.b(BugsReportRemoteConfig.class), Reflection.b(OverviewFeedRemoteConfig.class), Reflection.b(OverviewNewsRemoteConfig.class), Reflection.b(VideoGeoTargetedRemoteConfig.class), Reflection.b(GenAIMvpRemoteConfig.class), Reflection.b(SettingsScreenConfig.class), Reflection.b(GdprExclusionConfig.class), Reflection.b(OutDoorWellBeingRemoteConfig.class), Reflection.b(SocialLoginConfig.class)}));
   }
}
