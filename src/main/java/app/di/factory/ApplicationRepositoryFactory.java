/*
 * Supplies a BreadcrumbsManager built from the application, a RemoteConfigManager and the user
 * settings holder. get() resolves the three providers in that order and forwards the values to the
 * static provideInstance, while create mirrors the constructor and resolves nothing.
 * ConfigRepositoryFactory takes this BreadcrumbsManager type through its
 * applicationRepositoryProvider field.
 */
package app.di.factory;

import android.app.Application;

import app.analytics3.RemoteConfigManager;
import breadcrumbs.BreadcrumbsManager;
import app.settings4.UserSettingsHolder;

import dagger.internal.Factory;
import js.e_2;

import javax.inject.Provider;

/**
 * Builds an BreadcrumbsManager through LocationModule.provideBreadcrumbsManager. It keeps no
 * instance of its own, so every get() returns whatever the module gives back for freshly read
 * inputs.
 */
public final class ApplicationRepositoryFactory implements Factory<BreadcrumbsManager> {
    private final LocationModule module;

    private final Provider<Application> applicationProvider;

    /**
     * Forwarded unchanged as the second argument of provideBreadcrumbsManager; this factory reads
     * nothing from it.
     */
    private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

    private final Provider<UserSettingsHolder> userSettingsHolderProvider;

    public ApplicationRepositoryFactory(LocationModule module,
                                        Provider<Application> applicationProvider, Provider<RemoteConfigManager> remoteConfigManagerProvider,
                                        Provider<UserSettingsHolder> userSettingsHolderProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.userSettingsHolderProvider = userSettingsHolderProvider;
    }

    @Override
    public BreadcrumbsManager get() {
        // All three providers run on each call, left to right, before the module sees any value.
        return provideInstance(module, applicationProvider.get(), remoteConfigManagerProvider.get(), userSettingsHolderProvider.get());
    }

    public static ApplicationRepositoryFactory create(LocationModule module,
                                                      Provider<Application> applicationProvider,
                                                      Provider<RemoteConfigManager> remoteConfigManagerProvider,
                                                      Provider<UserSettingsHolder> userSettingsHolderProvider) {
        return new ApplicationRepositoryFactory(module, applicationProvider, remoteConfigManagerProvider, userSettingsHolderProvider);
    }

    public static BreadcrumbsManager provideInstance(LocationModule module,
                                                        Application application, RemoteConfigManager remoteConfigManager,
                                                        UserSettingsHolder userSettingsHolder) {
        // Needs no Provider, so callers holding ready values can build the manager directly; the
        // module result goes through e_2.f before the cast.
        return (BreadcrumbsManager) e_2.f(module.provideBreadcrumbsManager(application, remoteConfigManager, userSettingsHolder));
    }
}
