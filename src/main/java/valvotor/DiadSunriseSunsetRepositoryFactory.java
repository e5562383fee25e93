/*
 * Static helper that asks WeatherModule for a sunrise and sunset repository backed by the given
 * DiadApi, and throws if the result is null.
 */
package valvotor;

import app.weatherdata.SunriseSunsetRepository;

import com.rensavel.android.common.data.api.DiadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DiadSunriseSunsetRepositoryFactory implements Factory<SunriseSunsetRepository> {
  /**
   * Proxies {@link WeatherModule#provideDiadSunriseSunsetRepository(DiadApi)}.
   */
  public static SunriseSunsetRepository createDiadSunriseSunsetRepository(WeatherModule instance,
      DiadApi diadApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiadSunriseSunsetRepository(diadApi));
  }
}
