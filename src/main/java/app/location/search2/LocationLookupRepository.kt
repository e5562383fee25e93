/*
 * Exposes two location lookups, by friendly URLs and by place code, each run through the inherited
 * callWithErrorHandling with a fresh SystemElapsedTimer so callers get a Resource of
 * DataCodeLocationSearchResultModel.
 */
package app.location.search2

import app.network3.Resource
import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.LocationSearchApi
import com.rensavel.android.features.locationsearch.model.DataCodeLocationSearchResultModel

class LocationLookupRepository(
    private val locationSearchApi: LocationSearchApi,
) : SafeApiCall() {

    suspend fun friendlyUrlSearch(
        language: String,
        friendlyUrls: String,
    ): Resource<DataCodeLocationSearchResultModel> =
        callWithErrorHandling(SystemElapsedTimer()) {
            locationSearchApi.getFriendlyUrlSearchResult(language, friendlyUrls)
        }

    suspend fun placeCodeSearch(
        placeCode: String,
        language: String,
    ): Resource<DataCodeLocationSearchResultModel> =
        callWithErrorHandling(SystemElapsedTimer()) {
            // Language goes to the API first, the reverse of this method's parameter order.
            locationSearchApi.getPlaceCodeSearchResult(language, placeCode)
        }
}
