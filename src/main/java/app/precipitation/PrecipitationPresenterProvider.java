/*
 * Static entry point that asks a PrecipitationModule for a presenter built from an interactor and
 * a CountryResolver. It then passes the result through e_2.f and casts it back to
 * PrecipitationPresenter.
 */
package app.precipitation;

import app.serialization.CountryResolver;
import domain.PrecipitationInteractor;
import presentation.PrecipitationPresenter;
import dagger.internal.Factory;
import js.e_2;

public abstract class PrecipitationPresenterProvider implements Factory {

  public static PrecipitationPresenter proxyProvidePrecipitationPresenter(PrecipitationModule instance,
      PrecipitationInteractor precipitationInteractor, CountryResolver appLocale) {
    return (PrecipitationPresenter) e_2.f(instance.providePrecipitationPresenter(precipitationInteractor, appLocale));
  }
}
