/*
 * Dagger factory for SunBindings. On each call, get pulls a CountryResolver and a TimeProvider
 * from its two providers and passes them to ServicesModule, which builds a new object; a null
 * result is rejected. DaggerAppComponent wraps this factory in DoubleCheck to get a single
 * instance.
 */
package di;

import app.core.TimeProvider;
import app.observation.ui.SunBindings;
import app.serialization.CountryResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<SunBindings> {
  private final Provider localeProvider;

  private final Provider timeProvider;

  public RepositoryFactory(Provider localeProvider, Provider timeProvider) {
    this.localeProvider = localeProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SunBindings get() {
    // The providers are raw, so these casts are where a provider of the wrong type fails, with a
    // ClassCastException.
    return provideRepository((CountryResolver) localeProvider.get(), (TimeProvider) timeProvider.get());
  }

  public static RepositoryFactory create(Provider localeProvider,
      Provider timeProvider) {
    return new RepositoryFactory(localeProvider, timeProvider);
  }

  public static SunBindings provideRepository(CountryResolver appLocale, TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideRepository(appLocale, timeProvider));
  }
}
