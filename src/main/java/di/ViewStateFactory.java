/*
 * Dagger factory for DayLabelBinder. On each get it reads a CountryResolver from its provider and
 * builds the binder through ServicesModule, rejecting a null result.
 */
package di;

import app.observation.ui.DayLabelBinder;
import app.serialization.CountryResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewStateFactory implements Factory<DayLabelBinder> {
  private final Provider localeProvider;

  public ViewStateFactory(Provider localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DayLabelBinder get() {
    // The raw provider is cast here, so it must yield a CountryResolver.
    return provideViewState((CountryResolver) localeProvider.get());
  }

  public static ViewStateFactory create(Provider localeProvider) {
    return new ViewStateFactory(localeProvider);
  }

  public static DayLabelBinder provideViewState(CountryResolver appLocale) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideViewState(appLocale));
  }
}
