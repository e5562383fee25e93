/*
 * Builds a UserRegion from the SIM country and a geo-IP lookup. The lookup is always fetched and
 * logged, even when the SIM supplies the country, because province and consent come only from it.
 */
package geolocation.region

import android.telephony.TelephonyManager
import com.rensavel.android.features.geolocation.model.UserRegion
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import geolocator.GeoLocatorRepository
import app.serialization.CountryResolver
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import java.util.Locale

class UserRegionResolver(
    private val telephonyManager: TelephonyManager,
    private val geoLocatorRepository: GeoLocatorRepository,
    private val appLocale: CountryResolver,
    private val telemetryLogger: TelemetryReporter
) {
    suspend fun resolveUserRegion(): UserRegion {
        var country: String? = null
        var alpha2Code: String? = null
        var consentRequired = false

        val countryIsoCode = telephonyManager.simCountryIso

        val geoLocatorResource = geoLocatorRepository.fetchGeoLocation(appLocale.normalizedLocale)
        telemetryLogger.logEvent(
            category = Category.LocationSearch,
            event = Event.GeoIP,
            resource = geoLocatorResource,
            source = TelemetrySource.APP
        )

        // Prefer the SIM country; fall back to the geo-IP lookup
        when {
            // The SIM value is kept as returned, not uppercased like the geo-IP branch.
            !countryIsoCode.isNullOrBlank() -> {
                country = countryIsoCode
            }
            geoLocatorResource.data?.country != null -> {
                country = geoLocatorResource.data?.country?.uppercase(Locale.CANADA)
            }
        }

        // With no country from either source, an empty UserRegion is returned.
        if (country.isNullOrBlank()) {
            return UserRegion()
        }

        // Province comes from geo-IP even when the country came from the SIM, so the two can
        // disagree; missing becomes "".
        alpha2Code = geoLocatorResource.data?.prov?.uppercase(Locale.CANADA) ?: ""
        // A null consent flag counts as false.
        consentRequired = geoLocatorResource.data?.isConsentRequired == true

        return UserRegion(country, alpha2Code, consentRequired)
    }
}
