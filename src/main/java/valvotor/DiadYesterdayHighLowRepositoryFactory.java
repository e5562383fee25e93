/*
 * Static helper that asks WeatherModule for a yesterday high and low repository backed by the
 * given DiadApi, and rejects a null result.
 */
package valvotor;

import app.weatherdata.YesterdayHighLowRepository;

import com.rensavel.android.common.data.api.DiadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DiadYesterdayHighLowRepositoryFactory implements Factory<YesterdayHighLowRepository> {
  /**
   * Proxies {@link WeatherModule#provideDiadYesterdayHighLowRepository(DiadApi)}.
   */
  public static YesterdayHighLowRepository createDiadYesterdayHighLowRepository(
      WeatherModule instance, DiadApi diadApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiadYesterdayHighLowRepository(diadApi));
  }
}
