package ads.url

import com.rensavel.android.features.location.model.LocationModel

/**
 * The gen-AI page's location source (AdUrlBuilder): both members are suspend functions, so their
 * compiled forms take a Continuation last and return Object.
 */
interface LocationRepository {

    suspend fun getCurrentLocation(): Any?

    suspend fun updateLocation(locationModel: LocationModel, language: String): String
}
