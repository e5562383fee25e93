/*
 * Dagger factory whose get() returns the AdParamsCollector made by the module's provideUiState().
 * The module instance is the only input, and the result is passed through
 * Preconditions2.checkNotNull.
 */
package app.di4;

import ads.params.AdParamsCollector;
import js.Preconditions2;

public final class ModuleServiceProvider implements dagger.internal.Factory<AdParamsCollector>
{
  private final AppModule module;

  public ModuleServiceProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public AdParamsCollector get() {
    return proxyProvideUiState(module);
  }

  public static ModuleServiceProvider create(AppModule module) {
    return new ModuleServiceProvider(module);
  }

  /** Proxies {@link AppModule#provideUiState()}. */
  public static AdParamsCollector proxyProvideUiState(AppModule instance) {
    return Preconditions2.checkNotNull(instance.provideUiState());
  }
}
