/*
 * Static helper that has WeatherModule build the observation display mapper from a Context and a
 * TimeProvider, and throws if the module returns null.
 */
package valvotor;

import android.content.Context;

import app.core.TimeProvider;
import app.observation.ObservationDisplayMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CurrentWeatherMapperFactory implements Factory<ObservationDisplayMapper> {
  /**
   * Proxies {@link WeatherModule#provideCurrentWeatherMapper(Context, TimeProvider)}.
   */
  public static ObservationDisplayMapper createCurrentWeatherMapper(WeatherModule instance,
      Context context, TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentWeatherMapper(context, timeProvider));
  }
}
