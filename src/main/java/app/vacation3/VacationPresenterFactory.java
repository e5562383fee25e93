/*
 * Static provider helper that passes eight collaborators, unchanged and in the same order, to
 * VacationModule.INSTANCE.providePresenter, which null-checks each one and builds the
 * VacationPresenter. The result is checked again, so a null presenter throws here instead of
 * reaching the injection site. Reordering these parameters would silently misroute arguments of
 * matching types.
 */
package app.vacation3;

import ad.request.AdCountryCodeInteractor;
import ad.request.AdParameterBuilder;
import ads.params.ParamHolder;
import app.analytics3.RemoteConfigManager;
import app.core.prefs.SharedPrefsStore;
import app.di4.AdvancedLocationManager;
import app.serialization.CountryResolver;
import app.vacation2.VacationLocationSelector;
import app.vacationui.VacationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VacationPresenterFactory implements Factory<VacationPresenter> {
  public static VacationPresenter providePresenter(SharedPrefsStore appSharedPreferences,
      AdParameterBuilder adParameterBuilder, ParamHolder dataProviderTranslator,
      AdvancedLocationManager advancedLocationManager, VacationLocationSelector interactor,
      RemoteConfigManager remoteConfigInteractor, CountryResolver appLocale,
      AdCountryCodeInteractor adCountryCodeInteractor) {
    return Preconditions.checkNotNullFromProvides(VacationModule.INSTANCE.providePresenter(appSharedPreferences, adParameterBuilder, dataProviderTranslator, advancedLocationManager, interactor, remoteConfigInteractor, appLocale, adCountryCodeInteractor));
  }
}
