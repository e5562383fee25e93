/*
 * Fetches explore content for a location, sending a lowercase language code and the location's
 * lowercase country code. SafeApiCall's error handling wraps the call, with an elapsed-time timer.
 */
package app.explore

import app.core.log.Logger2
import app.network3.Resource
import app.network3.SafeApiCall
import app.serialization.LocaleUtils
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.ServicesApi
import com.rensavel.android.features.location.model.LocationModel
import java.util.Locale

class ExploreRepository(
    private val servicesApi: ServicesApi,

) : SafeApiCall() {

    companion object {
        private val TAG: String? = ExploreRepository::class.simpleName
    }

    suspend fun getExploreData(location: LocationModel): Resource<*> {
        Logger2.getInstance().debug(TAG, "getExploreData: placeCode = ${location.placeCode}")
        return callWithErrorHandling(SystemElapsedTimer()) {
            val lang = LocaleUtils.getLocaleCanadaLower().lowercase(Locale.ENGLISH)
            // A location with no country code sends an empty string, not null.
            val country = location.countryCode?.lowercase(Locale.ENGLISH) ?: ""
            servicesApi.getExploreContent(lang, country)
        }
    }
}
