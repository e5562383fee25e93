/*
 * Static helper that hands the long-term loader, locale, in-app review, insights text, remote
 * config, playback callbacks and device settings checker to
 * WeatherModule.provideLongTermInsightsViewModel in that order. It returns e_2.f's result for the
 * LongTermViewModel that call builds. The module, not this helper, reorders the arguments for the
 * view model's constructor.
 */
package app.weather.di;

import app.analytics3.RemoteConfigManager;
import app.callbacks.PlaybackCallbacks;
import app.cnp4.LongTermViewModel;
import app.insights.WeatherInsightsTextInteractor;
import app.longterm.LongTermLoader;
import app.review.InAppReviewInteractor;
import app.serialization.AppLocale;
import app.startup2.DeviceSettingsChecker;
import dagger.internal.Factory;
import js.e_2;

public abstract class LongTermInsightsViewModelFactory implements Factory<LongTermViewModel> {

  public static LongTermViewModel provideLongTermInsightsViewModel(WeatherModule instance,
      LongTermLoader longTermInteractor, AppLocale appLocale,
      InAppReviewInteractor inAppReviewInteractor,
      WeatherInsightsTextInteractor weatherInsightsTextInteractor,
      RemoteConfigManager remoteConfigInteractor, PlaybackCallbacks overviewTrackingPackage,
      DeviceSettingsChecker deviceInfoInteractor) {
    return e_2.f(instance.provideLongTermInsightsViewModel(longTermInteractor, appLocale, inAppReviewInteractor, weatherInsightsTextInteractor, remoteConfigInteractor, overviewTrackingPackage, deviceInfoInteractor));
  }
}
