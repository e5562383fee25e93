/*
 * Supplies a GdprManager. Each get reads an OnboardingModelHolder and a RemoteConfigManager from
 * its providers, calls provideSettingsPresenter on the stored AppModule, and passes the result
 * through js.e_2.f.
 */
package app.di4;

import app.analytics3.RemoteConfigManager;
import app.privacy.gdpr.GdprManager;

import onboarding2.OnboardingModelHolder;

public final class SettingsPresenterFactory implements dagger.internal.Factory<GdprManager> {
  private final AppModule module;

  private final javax.inject.Provider<OnboardingModelHolder> storeProvider;

  /**
   * Yields the RemoteConfigManager, the second argument to provideSettingsPresenter.
   */
  private final javax.inject.Provider<RemoteConfigManager> dataProvider;

  public SettingsPresenterFactory(AppModule module,
      javax.inject.Provider<OnboardingModelHolder> storeProvider,
      javax.inject.Provider<RemoteConfigManager> dataProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.dataProvider = dataProvider;
  }

  public static SettingsPresenterFactory create(AppModule module,
      javax.inject.Provider<OnboardingModelHolder> storeProvider,
      javax.inject.Provider<RemoteConfigManager> dataProvider) {
    return new SettingsPresenterFactory(module, storeProvider, dataProvider);
  }

  public static GdprManager proxyProvideSettingsPresenter(AppModule instance,
      OnboardingModelHolder onboardingModelHolder, RemoteConfigManager dataProvider) {
    return js.e_2.f(instance.provideSettingsPresenter(onboardingModelHolder, dataProvider));
  }

  @Override
  public GdprManager get() {
    // Reads both providers every time, holder first, so each call builds a separate GdprManager.
    return proxyProvideSettingsPresenter(module, storeProvider.get(), dataProvider.get());
  }
}
