/*
 * Supplies a zero-argument factory that, when invoked, builds a RemoteConfig from an Android
 * Context and a fixed list of Kotlin class handles for the configuration model types. The context
 * is captured once at construction and reused by every invocation, while the class list is rebuilt
 * on each call. Each invocation returns a new RemoteConfig, so callers that want one shared
 * instance must cache the result themselves, as RemoteConfigManager does through a lazy holder.
 */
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
 * Extends the Kotlin Lambda base and implements Function0 so it can be passed to Kotlin APIs that
 * expect a () -> T function, such as LazyKt.lazy; being package-private, only code in this package
 * can construct it.
 */
final class RemoteConfigFactory extends Lambda implements Function0 {
   /**
    * Captured at construction and passed unchanged to each RemoteConfig built by invoke; nothing
    * here checks it for null, so a null context reaches the RemoteConfig constructor as is.
    */
   final Context context;

   /**
    * Only stores the context; no RemoteConfig is built until invoke runs.
    */
   RemoteConfigFactory(Context context) {
      // Passes 0 to the Lambda base because Lambda exposes this number as the function's arity,
      // and it must match Function0's no-argument invoke.
      super(0);
      this.context = context;
   }

   /**
    * Narrows the raw Function0 return type to RemoteConfig; callers going through the Function0
    * interface receive it as Object and must cast, as RemoteConfigManager does.
    */
   @Override
   public final RemoteConfig invoke() {
      // Converts each model's Java Class into a KClass with Reflection.getOrCreateKotlinClass and
      // wraps them in a read-only list via listOf. Each configuration model class imported above
      // appears exactly once, and a model type not listed here is never passed to RemoteConfig, so
      // adding a model means adding both its import and its entry. The array, the list and the
      // lookups are redone on every call.
      return new RemoteConfig(this.context, CollectionsKt.listOf(new KClass[]{Reflection.getOrCreateKotlinClass(InAppReviewConfig.class), Reflection.getOrCreateKotlinClass(OverviewConfig.class), Reflection.getOrCreateKotlinClass(BaseUrlConfig.class), Reflection.getOrCreateKotlinClass(AdsRemoteConfig.class), Reflection.getOrCreateKotlinClass(TelemetryRemoteConfig.class), Reflection.getOrCreateKotlinClass(HeaderBiddingRemoteConfig.class), Reflection.getOrCreateKotlinClass(WidgetRemoteConfig.class), Reflection.getOrCreateKotlinClass(Cnp2RemoteConfig.class), Reflection.getOrCreateKotlinClass(LoginRadiusUserAccountSettingsConfig.class), Reflection.getOrCreateKotlinClass(StringOverridesConfig.class), Reflection.getOrCreateKotlinClass(IntegerOverridesConfig.class), Reflection.getOrCreateKotlinClass(ExperimentConfig.class), Reflection.getOrCreateKotlinClass(HourlyChartsConfig.class), Reflection.getOrCreateKotlinClass(WeatherHighlightConfig.class), Reflection.getOrCreateKotlinClass(NetworkConfig.class), Reflection.getOrCreateKotlinClass(AdCountryDetectionConfiguration.class), Reflection.getOrCreateKotlinClass(CurrentLocationRemoteConfig.class), Reflection.getOrCreateKotlinClass(LocationsRemoteConfig.class), Reflection.getOrCreateKotlinClass(HistoricalConfig.class), Reflection.getOrCreateKotlinClass(WeatherInsightsTextRemoteConfig.class), Reflection.getOrCreateKotlinClass(VacationConfig.class), Reflection.getOrCreateKotlinClass(InternalTestRemoteConfig.class), Reflection.getOrCreateKotlinClass(VideosConfig.class), Reflection.getOrCreateKotlinClass(StaleDataConfig.class), Reflection.getOrCreateKotlinClass(UgcConfig.class), Reflection.getOrCreateKotlinClass(BreadcrumbsConfig.class), Reflection.getOrCreateKotlinClass(OverviewTrackingPackageRemoteConfig.class), Reflection.getOrCreateKotlinClass(ThumbnailLoadingConfig.class), Reflection.getOrCreateKotlinClass(MapsRemoteConfig.class), Reflection.getOrCreateKotlinClass(MapsSecretRemoteConfig.class), Reflection.getOrCreateKotlinClass(PremiumPaymentRemoteConfig.class), Reflection.getOrCreateKotlinClass(TelemetrySettingRemoteConfig.class), Reflection.getOrCreateKotlinClass(ForecastAdsRemoteConfig.class), Reflection.getOrCreateKotlinClass(DeviceScreenSizeConfig.class), Reflection.getOrCreateKotlinClass(AllowAllTheTimeRemoteConfig.class), Reflection.getOrCreateKotlinClass(BugsReportRemoteConfig.class), Reflection.getOrCreateKotlinClass(OverviewFeedRemoteConfig.class), Reflection.getOrCreateKotlinClass(OverviewNewsRemoteConfig.class), Reflection.getOrCreateKotlinClass(VideoGeoTargetedRemoteConfig.class), Reflection.getOrCreateKotlinClass(GenAIMvpRemoteConfig.class), Reflection.getOrCreateKotlinClass(SettingsScreenConfig.class), Reflection.getOrCreateKotlinClass(GdprExclusionConfig.class), Reflection.getOrCreateKotlinClass(OutDoorWellBeingRemoteConfig.class), Reflection.getOrCreateKotlinClass(SocialLoginConfig.class)}));
   }
}
