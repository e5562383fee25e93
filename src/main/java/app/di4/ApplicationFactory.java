/*
 * Lets a dagger.internal.Factory hand out the Application that an AppModule holds: each get asks
 * the stored module for getApplication and returns that value after passing it through js.e_2.f.
 */
package app.di4;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application proxyProvideApplication(AppModule module) {
    return js.e_2.f(module.getApplication());
  }

  @Override
  public Application get() {
    return proxyProvideApplication(module);
  }
}
