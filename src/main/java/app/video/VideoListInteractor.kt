/*
 * Fetches a video list on the injected dispatcher and reports the raw repository response to
 * telemetry. It then returns a Resource that keeps the status, error and underlying response but
 * narrows the payload to its playlist.
 */
package app.video

import app.network3.Resource
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.video3.VideoJWRepository
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VideoListInteractor(
    private val videoListRepository: VideoJWRepository,
    private val telemetryLogger: TelemetryReporter,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun fetchVideoList(url: String, pageNum: Int? = null) = withContext(dispatcher) {
        val response = videoListRepository.fetchVideos(url, pageNum)
        telemetryLogger.reportResourceToTargets(
            Category.ExternalData,
            Event.Videos,
            response,
            null,
            TelemetrySource.APP,
            Product.Videos
        )
        // The telemetry report runs first so it sees the full response. The playlist is null
        // whenever the response carries no data.
        Resource(
            response.status,
            response.data?.playlist,
            response.error,
            response.response
        )
    }
}
