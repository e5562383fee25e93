package app.di.factory;

import app.data.ApplicationRepository;
import app.data.ConfigRepository;
import app.followme.FollowMeManager;
import app.permissions2.LocationPermissionChecker;

import dagger.internal.Factory;
import js.e_2;

import javax.inject.Provider;

/**
 * Yields a ConfigRepository from LocationModule.provideFollowMeController. It is fed a
 * FollowMeManager built by AnalyticsManagerFactory and an ApplicationRepository from
 * ApplicationRepositoryFactory.
 */
public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
    private final LocationModule module;

    private final Provider<FollowMeManager> followMeManagerProvider;

    private final Provider<ApplicationRepository> applicationRepositoryProvider;

    private final Provider<LocationPermissionChecker> locationPermissionCheckerProvider;

    public ConfigRepositoryFactory(LocationModule module,
                                   Provider<FollowMeManager> followMeManagerProvider,
                                   Provider<ApplicationRepository> applicationRepositoryProvider,
                                   Provider<LocationPermissionChecker> locationPermissionCheckerProvider) {
        this.module = module;
        this.followMeManagerProvider = followMeManagerProvider;
        this.applicationRepositoryProvider = applicationRepositoryProvider;
        this.locationPermissionCheckerProvider = locationPermissionCheckerProvider;
    }

    @Override
    public ConfigRepository get() {
        // The holders are read in parameter order on every call, so any side effects of their
        // get() run in that order each time.
        return provideInstance(module, followMeManagerProvider.get(), applicationRepositoryProvider.get(), locationPermissionCheckerProvider.get());
    }

    public static ConfigRepositoryFactory create(LocationModule module,
                                                 Provider<FollowMeManager> followMeManagerProvider,
                                                 Provider<ApplicationRepository> applicationRepositoryProvider,
                                                 Provider<LocationPermissionChecker> locationPermissionCheckerProvider) {
        return new ConfigRepositoryFactory(module, followMeManagerProvider, applicationRepositoryProvider, locationPermissionCheckerProvider);
    }

    public static ConfigRepository provideInstance(LocationModule module,
                                                   FollowMeManager followMeManager,
                                                   ApplicationRepository applicationRepository,
                                                   LocationPermissionChecker locationPermissionChecker) {
        // This is static so callers that already hold the three dependencies can build one without
        // holders. The argument order must match the module method.
        return (ConfigRepository) e_2.f(module.provideFollowMeController(followMeManager, applicationRepository, locationPermissionChecker));
    }
}
