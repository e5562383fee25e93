/*
 * Static entry point that builds the current-weather view model. It passes fourteen dependencies
 * to WeatherModule and fails if the module returns null. The class is abstract and holds no state;
 * callers pass the module and every dependency directly.
 */
package valvotor;

import app.analytics3.RemoteConfigManager;
import app.callbacks.PlaybackCallbacks;
import app.core.DispatcherProvider;
import app.observation.CurrentWeatherViewModel;
import app.observation.ObservationDisplayMapper;
import app.serialization.CountryResolver;
import app.weather.feed.DiadHighLowFetcher;
import app.weather.feed.ObservationFeedFetcher;
import app.weather.feed.SunriseSunsetFeedFetcher;
import app.weather.feed.YesterdayHighLowFeedFetcher;

import analytics3.AnalyticsTracker;

import inappreview.InAppReviewInteractor;

import precipitation.PrecipitationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import insights.WeatherInsightsTextInteractor;

public abstract class CurrentWeatherInteractorFactory implements Factory<CurrentWeatherViewModel> {
  /**
   * Proxies {@link WeatherModule#provideCurrentWeatherInteractor(ObservationDisplayMapper,
   * ObservationFeedFetcher, SunriseSunsetFeedFetcher, PrecipitationInteractor,
   * YesterdayHighLowFeedFetcher, CountryResolver, DispatcherProvider, AnalyticsTracker, EventBus,
   * InAppReviewInteractor, PlaybackCallbacks, RemoteConfigManager, DiadHighLowFetcher,
   * WeatherInsightsTextInteractor)}.
   */
  public static CurrentWeatherViewModel createCurrentWeatherInteractor(WeatherModule instance,
      ObservationDisplayMapper currentWeatherMapper, ObservationFeedFetcher observationInteractor,
      SunriseSunsetFeedFetcher sunriseSunsetInteractor,
      PrecipitationInteractor precipitationInteractor,
      YesterdayHighLowFeedFetcher yesterdayHighLowInteractor, CountryResolver appLocale,
      DispatcherProvider dispatcherProvider, AnalyticsTracker trackingManager, EventBus eventBus,
      InAppReviewInteractor inAppReviewInteractor, PlaybackCallbacks trackingPackage,
      RemoteConfigManager remoteConfigInteractor,
      DiadHighLowFetcher currentWeatherHighAndLowInteractor,
      WeatherInsightsTextInteractor weatherInsightsTextInteractor) {
    // Arguments are forwarded in declared order. WeatherModule then moves dispatcherProvider when
    // it calls the view-model constructor, so a change to either signature must be matched there.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentWeatherInteractor(currentWeatherMapper, observationInteractor, sunriseSunsetInteractor, precipitationInteractor, yesterdayHighLowInteractor, appLocale, dispatcherProvider, trackingManager, eventBus, inAppReviewInteractor, trackingPackage, remoteConfigInteractor, currentWeatherHighAndLowInteractor, weatherInsightsTextInteractor));
  }
}
