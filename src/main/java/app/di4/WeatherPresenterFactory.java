/*
 * Supplies an AdLoader2. Each get reads an IConfiguration, a SharedPrefsStore, an
 * AdParamsCollector and an AdParametersInteractor from its providers and passes them to
 * newWeatherPresenter on the stored AppModule. That method adds a fifth constructor argument of
 * its own from kx.a1_2.b, so AdLoader2 receives one more input than this factory supplies. The
 * module instance is required because newWeatherPresenter is not static.
 */
package app.di4;

import ad.request.AdLoader2;
import ad.request.AdParametersInteractor;

import ads.params.AdParamsCollector;

import app.core.prefs.SharedPrefsStore;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

public final class WeatherPresenterFactory implements dagger.internal.Factory<AdLoader2> {
  private final AppModule module;

  /**
   * Yields the IConfiguration passed first; ConfigurationFactory in this package produces this
   * type from a ConfigurationManager.
   */
  private final javax.inject.Provider<IConfiguration> configurationProvider;

  /**
   * Yields the SharedPrefsStore passed second to newWeatherPresenter.
   */
  private final javax.inject.Provider<SharedPrefsStore> storeProvider;

  /**
   * Yields the AdParamsCollector passed third; AppModule.provideUiState builds a new one on each
   * of its calls.
   */
  private final javax.inject.Provider<AdParamsCollector> stateProvider;

  /**
   * Yields the AdParametersInteractor, the last injected argument.
   */
  private final javax.inject.Provider<AdParametersInteractor> presenterProvider;

  public WeatherPresenterFactory(AppModule module,
                                 javax.inject.Provider<IConfiguration> configurationProvider,
                                 javax.inject.Provider<SharedPrefsStore> storeProvider,
                                 javax.inject.Provider<AdParamsCollector> stateProvider,
                                 javax.inject.Provider<AdParametersInteractor>
                                         presenterProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.storeProvider = storeProvider;
    this.stateProvider = stateProvider;
    this.presenterProvider = presenterProvider;
  }

  public static WeatherPresenterFactory create(AppModule module,
                                               javax.inject.Provider<IConfiguration>
                                                       configurationProvider,
                                               javax.inject.Provider<SharedPrefsStore>
                                               storeProvider, javax.inject.Provider<AdParamsCollector>
                                               stateProvider, javax.inject.Provider<AdParametersInteractor>
                                                       presenterProvider) {
    return new WeatherPresenterFactory(module, configurationProvider, storeProvider, stateProvider,
            presenterProvider);
  }

  /**
   * Builds the loader from ready values without going through providers, passing
   * newWeatherPresenter's result through js.e_2.f.
   */
  public static AdLoader2 proxyNewWeatherPresenter(AppModule
                                                                       module, IConfiguration
                                                                       configuration,
                                                           SharedPrefsStore store,
                                                           AdParamsCollector adParamsCollector,
                                                           AdParametersInteractor
                                                                   interactor) {
    return js.e_2
            .f(module.newWeatherPresenter(configuration, store, adParamsCollector, interactor));
  }

  @Override
  public AdLoader2 get() {
    // Reads all four providers on every call, in constructor order, and goes through
    // newWeatherPresenter again, so each get builds a new AdLoader2.
    return proxyNewWeatherPresenter(module, configurationProvider.get(), storeProvider.get(),
            stateProvider.get(), presenterProvider.get());
  }
}
