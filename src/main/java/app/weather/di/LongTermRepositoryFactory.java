/*
 * Static helper that has a WeatherModule build the long-term data repository from a DiadApi and
 * returns e_2.f's result for it.
 */
package app.weather.di;

import app.caltarex.LongTermDataRepository;
import com.rensavel.android.common.data.api.DiadApi;
import dagger.internal.Factory;
import js.e_2;

public abstract class LongTermRepositoryFactory implements Factory<LongTermDataRepository> {

  public static LongTermDataRepository provideLongTermRepository(WeatherModule instance,
      DiadApi diadApi) {
    return e_2.f(instance.provideLongTermRepository(diadApi));
  }
}
