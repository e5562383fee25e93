/*
 * Builds the app component. A Builder takes the external AppDependencies, and the implementation
 * wires its providers from them at construction. The locale resolver and time source are fetched
 * from the dependencies on every request. The repository, view-state and model providers are
 * wrapped in DoubleCheck, so each creates its object once and reuses it. sunBindings and
 * dayLabelBinder read from those cached providers, so repeated calls on one component return the
 * same instance.
 */
package di;

import app.core.TimeProvider;
import app.di5.AppDependencies;
import app.observation.ui.DayLabelBinder;
import app.observation.ui.SunBindings;
import app.serialization.CountryResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppDependencies dependencies;

    private Builder() {
    }

    /**
     * Rejects null immediately, so a missing dependency fails here rather than later in build.
     */
    public Builder setDependencies(AppDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws if setDependencies was never called, naming AppDependencies in the error.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
      return new AppComponentImpl(dependencies);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl self = this;

    private AppComponentImpl(AppDependencies dependenciesParam) {

      initialize(dependenciesParam);

    }

    /**
     * Each provider field is assigned only in initialize, which the constructor calls once.
     */
    private Provider appLocaleProvider;

    private Provider timeProviderProvider;

    private Provider repositoryProvider;

    private Provider viewStateProvider;

    private Provider modelProvider;

    /**
     * Providers are created in dependency order: the locale and time providers exist before the
     * factories that read them are built. DoubleCheck lets each wrapped factory run at most once
     * per component.
     */
    private void initialize(final AppDependencies dependenciesParam) {
      this.appLocaleProvider = new AppLocaleProvider(dependenciesParam);
      this.timeProviderProvider = new TimeProviderProvider(dependenciesParam);
      this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(appLocaleProvider, timeProviderProvider));
      this.viewStateProvider = DoubleCheck.provider(ViewStateFactory.create(appLocaleProvider));
      this.modelProvider = DoubleCheck.provider(ModelFactory.create());
    }

    @Override
    public SunBindings sunBindings() {
      return (SunBindings) repositoryProvider.get();
    }

    @Override
    public DayLabelBinder dayLabelBinder() {
      return (DayLabelBinder) viewStateProvider.get();
    }

    private static final class AppLocaleProvider implements Provider {
      private final AppDependencies dependencies;

      AppLocaleProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      /**
       * Queries the dependencies on every get and fails if they return null.
       */
      @Override
      public CountryResolver get() {
        return Preconditions.checkNotNullFromComponent(dependencies.countryResolver());
      }
    }

    private static final class TimeProviderProvider implements Provider {
      private final AppDependencies dependencies;

      TimeProviderProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.timeProvider());
      }
    }
  }
}
