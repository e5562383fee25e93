/*
 * Factory functions that build the location feature's objects by constructor injection. Most of
 * them only forward their arguments, while a few create platform or Firebase services inline. The
 * results feed each other: the LocationTracker from providePositionRepository goes into
 * PositionManager, which goes, with CurrentLocationFetcher, into FollowMeManager. FollowMeManager
 * and BreadcrumbsManager then go into FollowMeController. The module keeps no state, and each call
 * makes a new instance, so whether objects are shared depends on the caller.
 */
package app.di.factory

import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.work.WorkManager
import app.analytics3.RemoteConfigManager
import app.core.DispatcherProvider
import app.core.prefs.SharedPrefsStore
import app.followme.FollowMeManager
import app.followme.PositionManager
import app.location.background.FollowMeProvider
import app.location.background.LocationTracker
import app.location.current.CurrentLocationFetcher
import app.location.search2.LocationSearchRepository
import app.permissions2.LocationPermissionChecker
import app.sdk.SdkVersionProvider
import app.serialization.CountryResolver
import app.settings4.UserSettingsHolder
import app.telemetry2.TelemetryReporter
import app.worker.WorkScheduler
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core2.CrashlyticsErrorReporter
import breadcrumbs.BreadcrumbsManager
import breadcrumbs.FollowMeController

class LocationModule {

    fun provideBreadcrumbsManager(
        appContext: Application,
        remoteConfigInteractor: RemoteConfigManager,
        userSettingRepository: UserSettingsHolder
    ): BreadcrumbsManager =
        BreadcrumbsManager(
            appContext,
            remoteConfigInteractor,
            userSettingRepository,
        )

    /**
     * The follow-me manager and breadcrumbs manager must both be built first, by
     * provideFollowMeManager and provideBreadcrumbsManager.
     */
    fun provideFollowMeController(
        followMeManager: FollowMeManager,
        breadcrumbsManager: BreadcrumbsManager,
        locationPermissionInteractor: LocationPermissionChecker,
    ): FollowMeController =
        FollowMeController(
            followMeManager,
            breadcrumbsManager,
            locationPermissionInteractor,
        )

    /**
     * The CurrentLocationFetcher returned here is also an input to provideFollowMeManager.
     */
    fun provideLocationSearchInteractor(
        locationSearchRepository: LocationSearchRepository,
        appLocale: CountryResolver,
        telemetryLogger: TelemetryReporter,
        currentLocationPermissionInteractor: LocationPermissionChecker,
    ): CurrentLocationFetcher =
        CurrentLocationFetcher(
            locationSearchRepository,
            appLocale,
            telemetryLogger,
            currentLocationPermissionInteractor
        )

    fun provideWorkScheduler(workManager: WorkManager): WorkScheduler = WorkScheduler(workManager)

    /**
     * The error reporter is not a parameter: each call wraps FirebaseCrashlytics.getInstance() in
     * a new CrashlyticsErrorReporter, so Firebase must be initialized before this runs.
     */
    fun provideFollowMeManager(
        appContext: Application,
        defaultTWNAppSharedPreferences: SharedPrefsStore,
        positionManager: PositionManager,
        userSettingRepository: UserSettingsHolder,
        followMeRepository: FollowMeProvider,
        currentLocationInteractor: CurrentLocationFetcher,
        dispatcherProvider: DispatcherProvider,
    ): FollowMeManager =
        FollowMeManager(
            appContext,
            defaultTWNAppSharedPreferences,
            positionManager,
            userSettingRepository,
            followMeRepository,
            CrashlyticsErrorReporter(FirebaseCrashlytics.getInstance()),
            currentLocationInteractor,
            dispatcherProvider,
        )

    /**
     * The LocationTracker passed in is the one providePositionRepository builds.
     */
    fun providePositionManager(
        positionRepository: LocationTracker,
        locationPermissionInteractor: LocationPermissionChecker,
    ): PositionManager =
        PositionManager(
            positionRepository,
            locationPermissionInteractor,
        )

    /**
     * The fused location client, the GoogleApiAvailability instance and the system LocationManager
     * all come from the application context. The cast assumes that LOCATION_SERVICE yields a
     * LocationManager, and telemetryLogger is passed by name.
     */
    fun providePositionRepository(
        appContext: Application,
        locationPermissionInteractor: LocationPermissionChecker,
        dispatcherProvider: DispatcherProvider,
        sdkVersionProvider: SdkVersionProvider,
        telemetryLogger: TelemetryReporter,
    ): LocationTracker =
        LocationTracker(
            appContext,
            LocationServices.getFusedLocationProviderClient(appContext),
            GoogleApiAvailability.getInstance(),
            appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
            locationPermissionInteractor,
            dispatcherProvider,
            sdkVersionProvider,
            telemetryLogger = telemetryLogger,
        )
}
