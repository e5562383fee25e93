/*
 * Static helper that assigns a ConfigRepositoryResolver to the public interactor field of a
 * RemoteConfig instance.
 */
package remoteconfig;

import app.config2.ConfigRepositoryResolver;

public abstract class RemoteConfigSetter  {

    public static void setInteractor(RemoteConfig remoteConfig, ConfigRepositoryResolver configFetchInteractor) {
        remoteConfig.interactor = configFetchInteractor;
    }
}
