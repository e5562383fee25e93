/*
 * Supplies a FollowMeController that the module assembles from a follow-me manager, a breadcrumbs
 * manager and a location permission checker. Each get() resolves all three providers and passes
 * them to the static provideInstance, so the cost of building those inputs is paid again whenever
 * their providers create new objects. The factory keeps no instance itself.
 */
package app.di.factory;

import breadcrumbs.BreadcrumbsManager;
import breadcrumbs.FollowMeController;
import app.followme.FollowMeManager;
import app.permissions2.LocationPermissionChecker;

import dagger.internal.Factory;
import js.e_2;

import javax.inject.Provider;

/**
 * Yields a FollowMeController from LocationModule.provideFollowMeController. It is fed a
 * FollowMeManager built by AnalyticsManagerFactory and an BreadcrumbsManager from
 * ApplicationRepositoryFactory.
 */
public final class ConfigRepositoryFactory implements Factory<FollowMeController> {
    private final LocationModule module;

    private final Provider<FollowMeManager> followMeManagerProvider;

    /**
     * Supplies the BreadcrumbsManager, which provideFollowMeController receives as its second
     * argument under the applicationRepository name.
     */
    private final Provider<BreadcrumbsManager> applicationRepositoryProvider;

    /**
     * The same checker type is also an input of LocationProviderFactory, LocationSourceFactory and
     * MapRepositoryFactory.
     */
    private final Provider<LocationPermissionChecker> locationPermissionCheckerProvider;

    public ConfigRepositoryFactory(LocationModule module,
                                   Provider<FollowMeManager> followMeManagerProvider,
                                   Provider<BreadcrumbsManager> applicationRepositoryProvider,
                                   Provider<LocationPermissionChecker> locationPermissionCheckerProvider) {
        this.module = module;
        this.followMeManagerProvider = followMeManagerProvider;
        this.applicationRepositoryProvider = applicationRepositoryProvider;
        this.locationPermissionCheckerProvider = locationPermissionCheckerProvider;
    }

    @Override
    public FollowMeController get() {
        // Provider calls follow the module's parameter order; a provider that throws stops the
        // later ones from running.
        return provideInstance(module, followMeManagerProvider.get(), applicationRepositoryProvider.get(), locationPermissionCheckerProvider.get());
    }

    public static ConfigRepositoryFactory create(LocationModule module,
                                                 Provider<FollowMeManager> followMeManagerProvider,
                                                 Provider<BreadcrumbsManager> applicationRepositoryProvider,
                                                 Provider<LocationPermissionChecker> locationPermissionCheckerProvider) {
        return new ConfigRepositoryFactory(module, followMeManagerProvider, applicationRepositoryProvider, locationPermissionCheckerProvider);
    }

    public static FollowMeController provideInstance(LocationModule module,
                                                   FollowMeManager followMeManager,
                                                   BreadcrumbsManager applicationRepository,
                                                   LocationPermissionChecker locationPermissionChecker) {
        // The module result passes through e_2.f and is cast to FollowMeController.
        return (FollowMeController) e_2.f(module.provideFollowMeController(followMeManager, applicationRepository, locationPermissionChecker));
    }
}
