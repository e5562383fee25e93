/*
 * Fetches Explore CMS data for a location from ExploreRepository, reports the result to telemetry
 * tagged with the place code, and returns the repository's response as is.
 */
package app.explore.ads

import app.core.log.Logger2
import app.explore.ExploreRepository
import app.network3.Resource
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event

class ExploreModelLoader(
    private val exploreRepository: ExploreRepository,
    private val telemetryLogger: TelemetryReporter
) {

    companion object {
        private val TAG: String? = ExploreModelLoader::class.simpleName
    }

    suspend fun loadExploreModel(location: LocationModel): Resource<ExploreCmsModel> {
        Logger2.getInstance().debug(TAG, "getExploreModel: placeCode = ${location.placeCode}")
        val response = exploreRepository.getExploreData(location)
        // Reporting is unconditional, so every response, whatever its state, is sent before being
        // returned to the caller.
        telemetryLogger.reportResource(
            category = Category.CMSData,
            event = Event.Explore,
            response = response,
            placeCode = location.placeCode,
            TelemetrySource.APP
        )
        return response
    }
}
