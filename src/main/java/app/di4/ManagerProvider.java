/*
 * Dagger factory whose get() returns AppModule.provideHubState() from its module instance. The
 * result is passed through Preconditions2.checkNotNull, and no other inputs are needed.
 */
package app.di4;

import js.Preconditions2;

public final class ManagerProvider implements dagger.internal.Factory<HubState> {
  private final AppModule module;

  public ManagerProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public HubState get() {
    return proxyProvideHubState(module);
  }

  public static ManagerProvider create(AppModule module) {
    return new ManagerProvider(module);
  }

  /** Proxies {@link AppModule#provideHubState()}. */
  public static HubState proxyProvideHubState(AppModule instance) {
    return Preconditions2.checkNotNull(instance.provideHubState());
  }
}
