/*
 * Dagger factory for ObservationRepository. On each get it reads a DiadApi from its provider and
 * has the stored WeatherModule build a new repository around it, throwing if the module returns
 * null.
 */
package valvotor;

import com.rensavel.android.common.data.api.DiadApi;

import app.weatherdata.ObservationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObservationRepositoryFactory implements Factory<ObservationRepository> {
  private final WeatherModule module;

  private final Provider diadApiProvider;

  public ObservationRepositoryFactory(WeatherModule module, Provider diadApiProvider) {
    this.module = module;
    this.diadApiProvider = diadApiProvider;
  }

  @Override
  public ObservationRepository get() {
    // The provider is raw, so this cast is where a non-DiadApi value fails.
    return provideObservationRepository(module, (DiadApi) diadApiProvider.get());
  }

  public static ObservationRepositoryFactory create(WeatherModule module,
      Provider diadApiProvider) {
    return new ObservationRepositoryFactory(module, diadApiProvider);
  }

  public static ObservationRepository provideObservationRepository(WeatherModule instance,
      DiadApi diadApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideObservationRepository(diadApi));
  }
}
