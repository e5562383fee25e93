/*
 * Builds the location singletons through Dagger @Provides methods. A GeoLocatorRepository wraps
 * the plain and cached services APIs, and that repository is then passed to both a
 * LocationRepository and a UserRegionResolver, along with the app locale and telemetry reporter.
 * All three are @Singleton-scoped, so both consumers get the same GeoLocatorRepository instance
 * within a component.
 */
package app.di.providers

import android.content.Context
import android.telephony.TelephonyManager
import app.serialization.AppLocale
import app.telemetry2.TelemetryReporter
import com.rensavel.android.common.data.api.CachedServicesApi
import com.rensavel.android.common.data.api.ServicesApi
import dagger.Provides
import geolocation.region.UserRegionResolver
import geolocator.GeoLocatorRepository
import geolocator.LocationRepository
import javax.inject.Singleton

class LocationModule {

    @Provides
    @Singleton
    fun provideLocationRepository(
        appLocale: AppLocale,
        geoLocatorRepository: GeoLocatorRepository,
        telemetryLogger: TelemetryReporter,
    ): LocationRepository {
        return LocationRepository(
            appLocale = appLocale,
            geoLocatorRepository = geoLocatorRepository,
            telemetryLogger = telemetryLogger,
        )
    }

    /**
     * Gets the TelephonyManager from the Context's system services and passes it, as the
     * with-block receiver, into the resolver together with the shared geolocator repository.
     */
    @Provides
    @Singleton
    fun provideTelephonyLocator(
        context: Context,
        geoLocatorRepository: GeoLocatorRepository,
        appLocale: AppLocale,
        telemetryLogger: TelemetryReporter,
    ): UserRegionResolver =
        with(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager) {
            UserRegionResolver(
                telephonyManager = this,
                geoLocatorRepository = geoLocatorRepository,
                appLocale = appLocale,
                telemetryLogger = telemetryLogger,
            )
        }

    @Provides
    @Singleton
    fun provideGeoLocatorRepository(
        servicesApi: ServicesApi,
        cachedServicesApi: CachedServicesApi,
    ): GeoLocatorRepository =
        GeoLocatorRepository(
            servicesApi = servicesApi,
            cachedServicesApi = cachedServicesApi,
        )
}
