/*
 * Wraps three repositories so callers get user-generated photo data with telemetry reported
 * alongside. Both fetch methods pass the resolver's normalized locale and language to their
 * repository and report the raw resource under the user-generated-content photos event. They then
 * rewrap it as a Resource holding only the inner model or list, keeping its status, error and
 * response. Upload-token retrieval instead bridges a suspend repository call into an RxJava Single
 * by running it in a coroutine on the supplied context.
 */
package app.ugc2

import app.network3.Resource
import app.serialization.CountryResolver
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.ugc.repository.UgcImageDetailsRepository
import app.ugc.repository.UgcImageListRepository
import app.ugc.repository.IxleLioTokenRepository
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.ugc.model.CATEGORY
import com.rensavel.android.features.ugc.model.UgcImageModel
import com.rensavel.android.features.ugc.model.UgcImageModelWrapper
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.reactivex.Single


class UgcImageInteractor(
    private val ugcImageListRepository: UgcImageListRepository,
    private val ugcImageDetailsRepository: UgcImageDetailsRepository,
    private val ixleLioTokenRepository: IxleLioTokenRepository,
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: CountryResolver
) {

    suspend fun fetchUgcImage(id: String): Resource<UgcImageModel> {
        val resource = ugcImageDetailsRepository.fetchImageDetails(
            id,
            appLocale.normalizedLocale,
            appLocale.normalizedLanguage
        )
        telemetryLogger.reportResource(
            Category.UserGeneratedContent,
            Event.Photos,
            resource,
            null,
            source = TelemetrySource.APP
        )
        // Because of the safe call, a resource without data yields a Resource with null data but
        // the same status and error.
        return Resource(resource.status, resource.data?.ugcImageModel, resource.error, resource.response)
    }

    suspend fun fetchUgcImages(
        locationModel : LocationModel,
        category : String = CATEGORY.POPULAR.toString(),
        page: Int = 0,
        pageSize: Int = 3
    ): Resource<List<UgcImageModelWrapper?>?> {
        // A missing placeCode is sent as an empty string and the coordinates as their toString
        // text, while the telemetry report below receives placeCode still nullable.
        val resource = ugcImageListRepository.fetchImageList(
            locationModel.placeCode ?: "",
            category,
            locationModel.latitude.toString(),
            locationModel.longitude.toString(),
            page,
            pageSize,
            appLocale.normalizedLocale,
            appLocale.normalizedLanguage
        )
        telemetryLogger.reportResource(
            Category.UserGeneratedContent,
            Event.Photos,
            resource,
            locationModel.placeCode,
            source = TelemetrySource.APP
        )
        return Resource(resource.status, resource.data?.ugcImages, resource.error, resource.response)
    }

    fun createUploadTokenSingle(
        coroutineContext: CoroutineContext,
        accessToken: String
    ): Single<String> {

        return Single.f { emitter ->
            CoroutineScope(coroutineContext).launch {
                val resource = ixleLioTokenRepository.fetchUploadToken(accessToken)

                // A successful resource whose data has no uploadToken still signals an error. When
                // the resource carries no error, a bare Throwable is emitted, so every path
                // through this check ends the Single.
                if (resource.isSuccessful && resource.data != null) {
                    resource.data?.uploadToken?.let { emitter.onSuccess(it) }
                        ?: emitter.onError(resource.error ?: Throwable())
                } else {
                    emitter.onError(resource.error ?: Throwable())
                }
            }
        }
    }
}
