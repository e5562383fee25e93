/*
 * Supplies the IConfiguration through dagger.internal.Factory. Each get first obtains a
 * ConfigurationManager from the injected provider, then asks the stored AppModule for that
 * manager's configuration and passes the result through js.e_2.f. The configuration returned
 * therefore depends on which manager the provider hands back at that moment.
 */
package app.di4;

import com.rensavel.weathereyeandroid.core.setting.ConfigurationManager;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

public final class ConfigurationFactory implements dagger.internal.Factory<IConfiguration> {
  private final AppModule module;

  private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider;

  public ConfigurationFactory(AppModule module,
                              javax.inject.Provider<ConfigurationManager>
                                      configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static ConfigurationFactory create(AppModule module,
                                            javax.inject.Provider<ConfigurationManager>
                                                    configurationManagerProvider) {
    return new ConfigurationFactory(module, configurationManagerProvider);
  }

  public static IConfiguration proxyProvideConfiguration(AppModule instance,
                                                         ConfigurationManager
                                                                 configurationManager) {
    return js.e_2.f(instance.provideConfiguration(configurationManager));
  }

  @Override
  public IConfiguration get() {
    // The manager is fetched anew on each call, so when the provider is
    // ConfigurationManagerFactory each configuration comes from a newly built manager.
    return proxyProvideConfiguration(module, configurationManagerProvider.get());
  }
}
