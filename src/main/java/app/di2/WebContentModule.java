/*
 * Holds the construction logic that the static provider classes in this package call into. It
 * turns configuration into ad parameter bundles and builds two differently flagged external-URL
 * web view clients. It also creates the chrome client, the Custom Tabs router and the web event
 * tracker. Each method creates a new object per call.
 */
package app.di2;

import com.rensavel.android.common.webcontent.view.ExternalUrlWebViewClient;
import com.rensavel.android.common.webcontent.view.FullScreenWebChromeClient;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ads.params.ParamBundle;
import ads.params.ParamHolder;

import analytics3.AnalyticsTracker;

import app.startup2.SnackbarHelper;
import app.telemetry2.TelemetryLogger;
import app.tracking.WebEventTracker;
import app.tracking.WebMessageBridge;

import customtabs.CustomTabsIntent;

import browser.WebContentRouter;

public final class WebContentModule {
   /**
    * Reads the News ads maps three times from the same configuration chain, taking the mapper,
    * assigner and builder in that order, which is the order ParamBundle's constructor receives
    * them.
    */
   public final ParamHolder provideNewsAdsMaps(IConfiguration configuration) {
      return (new ParamBundle(configuration.getGoogleAdsConfig().getNews().getGoogleAdsMaps().getMapper(),
              configuration.getGoogleAdsConfig().getNews().getGoogleAdsMaps().getAssigner(),
              configuration.getGoogleAdsConfig().getNews().getGoogleAdsMaps().getBuilder()));
   }

   /**
    * Same shape as the news bundle but reads from the GenAi branch of the Google ads config.
    */
   public final ParamHolder provideGenAiAdsMaps(IConfiguration configuration) {
      return (new ParamBundle(
              configuration.getGoogleAdsConfig().getGenAi().getGoogleAdsMaps().getMapper(),
              configuration.getGoogleAdsConfig().getGenAi().getGoogleAdsMaps().getAssigner(),
              configuration.getGoogleAdsConfig().getGenAi().getGoogleAdsMaps().getBuilder()));
   }

   public final ExternalUrlWebViewClient provideWebContentView(TelemetryLogger telemetryLogger, SnackbarHelper snackbarUtil) {
      // Both web view clients share WebMessageBridge's companion instance and differ only in the
      // eighth argument, 80 here and 112 in the alternate client.
      return new ExternalUrlWebViewClient(WebMessageBridge.Companion.getInstance(), telemetryLogger, snackbarUtil, null, null, false, null, 80, null);
   }

   public final ExternalUrlWebViewClient provideAltWebContentView(TelemetryLogger telemetryLogger, SnackbarHelper snackbarUtil) {
      // Used by AltWebContentViewProvider; all other arguments match provideWebContentView.
      return new ExternalUrlWebViewClient(WebMessageBridge.Companion.getInstance(), telemetryLogger, snackbarUtil, null, null, false, null, 112, null);
   }

   public final FullScreenWebChromeClient provideWebContentErrorView() {
      return new FullScreenWebChromeClient();
   }

   /**
    * The router is constructed around the injected Custom Tabs intent.
    */
   public final WebContentRouter provideCustomTabsLauncher(CustomTabsIntent customTabsIntent) {
      return new WebContentRouter(customTabsIntent);
   }

   /**
    * Wraps the analytics tracker in a new WebEventTracker.
    */
   public final WebEventTracker provideTrackingBridge(AnalyticsTracker trackingManager) {
      return new WebEventTracker(trackingManager);
   }
}
