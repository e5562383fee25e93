/*
 * Dagger module supplying the WelleTro screen's dependencies. The API feeds StormCentreRepository,
 * which joins the tracking repository, country resolver and telemetry to build WelleTroLoader.
 * That loader and the other inputs then build WelleTroViewModel. Other providers wrap the
 * analytics tracker, event bus and debounced tracker, read the activity's fragment manager, and
 * assemble a web view client whose return path comes from remote config. Every provider rejects
 * null arguments through Intrinsics checks before building anything.
 */
package welletro.di;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.configuration.model.BaseUrlConfig;
import com.rensavel.android.common.data.api.CalleNorApi;
import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.welletro.view.WelleTroActivity;

import app.analytics3.RemoteConfigManager;
import app.billing.PurchaseFlow;
import app.core.prefs.SharedPrefsStore;
import app.privacy.gdpr.GdprManager;
import app.serialization.CountryResolver;
import app.settings4.UserSettingsHolder;
import app.welletro.WelleTroViewModel;
import app.welletro.WelleTroHighlightPoster;
import app.startup2.SnackbarHelper;
import app.storm.StormCentreRepository;
import app.storm.StormCentreTrackingRepository;
import app.telemetry2.TelemetryReporter;
import app.tracking.WebMessageBridge;
import app.ui.stormcentre.StormCentreWebViewClient;
import app.ui.stormcentre.WebEventTrackingHandler;
import app.ui.stormcentre.WeatherHighlightTracker;
import analytics2.DebouncedEventTracker;
import analytics3.AnalyticsTracker;
import news.config.WelleTroLoader;
import news.config.StormNewsFlag;

import dagger.Module;
import dagger.Provides;

import kx.a1_2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

@Module
public final class WelleTroModule {
  /**
   * Carries no scope annotation, so Dagger calls it, and builds a new loader, for each injection.
   */
  @Provides
  @NotNull
  public final WelleTroLoader provideWelleTroInteractor(@NotNull StormCentreRepository welleTroRepository, @NotNull StormCentreTrackingRepository welleTroTrackingRepository, @NotNull CountryResolver appLocale, @NotNull TelemetryReporter telemetryLogger) {
    Intrinsics.checkNotNullParameter(welleTroRepository, "welleTroRepository");
    Intrinsics.checkNotNullParameter(welleTroTrackingRepository, "welleTroTrackingRepository");
    Intrinsics.checkNotNullParameter(appLocale, "appLocale");
    Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
    return new WelleTroLoader(welleTroRepository, welleTroTrackingRepository, appLocale, telemetryLogger);
  }

  /**
   * Context and UiUtils are not passed on themselves; only uiUtils.g(context) reaches the view
   * model.
   */
  @Provides
  @NotNull
  public final WelleTroViewModel provideWelleTroPresenter(@NotNull WelleTroLoader interactor, @NotNull PurchaseFlow premiumSubscriptionRepository, @NotNull GdprManager gdprManager, @NotNull RemoteConfigManager remoteConfigInteractor, @NotNull StormCentreTrackingRepository trackingRepository, @NotNull StormNewsFlag showStormInNewsInteractor, @NotNull Context context,
                                                            @NotNull UiUtils uiUtils, @NotNull UserSettingsHolder userSettingRepository) {
    Intrinsics.checkNotNullParameter(interactor, "interactor");
    Intrinsics.checkNotNullParameter(premiumSubscriptionRepository, "premiumSubscriptionRepository");
    Intrinsics.checkNotNullParameter(gdprManager, "gdprManager");
    Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
    Intrinsics.checkNotNullParameter(trackingRepository, "trackingRepository");
    Intrinsics.checkNotNullParameter(showStormInNewsInteractor, "showStormInNewsInteractor");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(uiUtils, "uiUtils");
    Intrinsics.checkNotNullParameter(userSettingRepository, "userSettingRepository");
    // Constructor order is: loader, purchase flow, a1_2.b(), tracking repository, remote config,
    // GDPR manager, news flag, uiUtils.g(context), settings. Reordering either list must keep this
    // mapping.
    return new WelleTroViewModel(interactor, premiumSubscriptionRepository, a1_2.b(), trackingRepository, remoteConfigInteractor, gdprManager, showStormInNewsInteractor, uiUtils.g(context), userSettingRepository);
  }

  /**
   * Wraps the injected API client in a StormCentreRepository, which provideWelleTroInteractor then
   * takes as input.
   */
  @Provides
  @NotNull
  public final StormCentreRepository provideWelleTroRemoteSource(@NotNull CalleNorApi servicesApi) {
    Intrinsics.checkNotNullParameter(servicesApi, "servicesApi");
    return new StormCentreRepository(servicesApi);
  }

  /**
   * Each injection gets its own handler wrapping the given analytics tracker.
   */
  @Provides
  @NotNull
  public final WebEventTrackingHandler provideWelleTroAnalytics(@NotNull AnalyticsTracker trackingManager) {
    Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
    return new WebEventTrackingHandler(trackingManager);
  }

  /**
   * Both the loader and the view model take this repository as an argument, so its scope decides
   * whether they share one instance.
   */
  @Provides
  @NotNull
  public final StormCentreTrackingRepository provideWelleTroTrackingRepository(@NotNull SharedPrefsStore appSharedPreferences, @NotNull Json json) {
    Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
    Intrinsics.checkNotNullParameter(json, "json");
    return new StormCentreTrackingRepository(appSharedPreferences, json);
  }

  @Provides
  @NotNull
  public final StormCentreWebViewClient provideNewsArticleNavigator(@NotNull Context context, @NotNull CountryResolver appLocale, @NotNull TelemetryReporter telemetryLogger, @NotNull RemoteConfigManager remoteConfigInteractor, @NotNull SnackbarHelper snackbarUtil) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(appLocale, "appLocale");
    Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
    Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
    Intrinsics.checkNotNullParameter(snackbarUtil, "snackbarUtil");
    // Looks up BaseUrlConfig by its Kotlin class; the cast throws ClassCastException if remote
    // config returns another type. The French flag picks which web URL is used.
    String webUrl = ((BaseUrlConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(BaseUrlConfig.class))).getWebUrl(appLocale.isFrench());
    // Plain concatenation adds no separator, so the web URL and the article path string must
    // supply any slash between them; base W and path P give exactly WP.
    String returnPath = webUrl + context.getString(R.string.news_article_path);
    // The message bridge comes from WebMessageBridge.Companion.getInstance() rather than being
    // injected, so it cannot be replaced through this module.
    return new StormCentreWebViewClient(WebMessageBridge.Companion.getInstance(), telemetryLogger, snackbarUtil, returnPath);
  }

  @Provides
  @NotNull
  public final FragmentManager provideSupportFragmentManager(@NotNull WelleTroActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
    // Throws if the activity returns null, keeping this provider's non-null contract.
    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
    return supportFragmentManager;
  }

  @Provides
  @NotNull
  public final WelleTroHighlightPoster provideEventPublisher(@NotNull EventBus eventBus) {
    Intrinsics.checkNotNullParameter(eventBus, "eventBus");
    return new WelleTroHighlightPoster(eventBus);
  }

  /**
   * Builds a new WeatherHighlightTracker over the debounced tracker for each injection, since this
   * provider carries no scope.
   */
  @Provides
  @NotNull
  public final WeatherHighlightTracker provideEventTracker(@NotNull DebouncedEventTracker eventTracker) {
    Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
    return new WeatherHighlightTracker(eventTracker);
  }
}
