/*
 * Produces an OverviewRedirector from AppModule.provideConfigurationLoader, which receives the
 * RemoteConfigManager, and passes the result through js.e_2.f before returning it.
 */
package app.di5;

import app.analytics3.RemoteConfigManager;
import app.startup2.OverviewRedirector;

public abstract class OverviewRedirectorFactory implements dagger.internal.Factory<OverviewRedirector> {
    public static OverviewRedirector provideFromComponent(AppModule component, RemoteConfigManager remoteConfiguration) {
        return js.e_2.f(component.provideConfigurationLoader(remoteConfiguration));
    }
}
