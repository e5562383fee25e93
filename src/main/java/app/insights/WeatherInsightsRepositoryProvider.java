/*
 * Static helper that obtains the insights repository from WeatherInsightsModule and rejects a null
 * result via Dagger's checkNotNullFromProvides.
 */
package app.insights;

import com.rensavel.android.common.data.api.WeatherInsightsTextApi;

import app.weather.insights.WeatherInsightsTextRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WeatherInsightsRepositoryProvider implements Factory<WeatherInsightsTextRepository> {

  public static WeatherInsightsTextRepository bindInsightsTextRepository(
      WeatherInsightsModule delegate, WeatherInsightsTextApi weatherInsightTextApi) {
    return Preconditions.checkNotNullFromProvides(delegate.provideInsightsTextRepository(weatherInsightTextApi));
  }
}
