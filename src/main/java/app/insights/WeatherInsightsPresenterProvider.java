/*
 * Static helper that builds the insights interactor by calling
 * WeatherInsightsModule.provideInsightsTextPresenter with the given dependencies.
 */
package app.insights;

import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import app.weather.insights.WeatherInsightsTextRepository;
import app.insights.domain.WeatherInsightsTextInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WeatherInsightsPresenterProvider implements Factory<WeatherInsightsTextInteractor> {

  public static WeatherInsightsTextInteractor bindInsightsTextPresenter(
      WeatherInsightsModule delegate, WeatherInsightsTextRepository weatherInsightsTextRepository,
      TelemetryReporter telemetryLogger, CountryResolver appLocale) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(delegate.provideInsightsTextPresenter(weatherInsightsTextRepository, telemetryLogger, appLocale));
  }
}
