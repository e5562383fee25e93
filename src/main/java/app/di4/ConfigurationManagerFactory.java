/*
 * Supplies a ConfigurationManager: each get calls provideConfigurationManager on the stored
 * module, so every call starts from a newly built ConfigurationProvider, passed through js.e_2.f
 * before it is returned.
 */
package app.di4;

import com.rensavel.weathereyeandroid.core.setting.ConfigurationManager;

public final class ConfigurationManagerFactory implements dagger.internal.Factory<ConfigurationManager> {
  private final AppModule module;

  public ConfigurationManagerFactory(AppModule module) {
    this.module = module;
  }

  public static ConfigurationManagerFactory create(AppModule module) {
    return new ConfigurationManagerFactory(module);
  }

  public static ConfigurationManager proxyProvideConfigurationManager(
      AppModule module) {
    return js.e_2.f(module.provideConfigurationManager());
  }

  @Override
  public ConfigurationManager get() {
    return proxyProvideConfigurationManager(module);
  }
}
