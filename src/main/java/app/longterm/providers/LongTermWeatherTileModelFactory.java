/*
 * Static provider entry point that returns the tabs factory built by LongTermProviders, throwing
 * NullPointerException if that result is null.
 */
package app.longterm.providers;

import app.forecast.adapter.WeatherDetailTabsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LongTermWeatherTileModelFactory implements Factory<WeatherDetailTabsFactory> {

  public static WeatherDetailTabsFactory provideWeatherTileModel(LongTermProviders instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherTileModel());
  }
}
