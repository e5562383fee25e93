/*
 * Supplies a Context by calling provideContext on the stored AppModule on each get; that value is
 * the module's Application, passed through js.e_2.f.
 */
package app.di4;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context proxyProvideContext(AppModule module) {
    return js.e_2.f(module.provideContext());
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }
}
