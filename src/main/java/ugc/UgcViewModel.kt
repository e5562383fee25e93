/*
 * Loads user-generated images through the interactor on a background coroutine scope and publishes
 * each outcome through LiveData. Each load posts its data to the matching stream when the resource
 * succeeds with data, and otherwise posts the resource's error to the one error stream that all
 * loads share. Callers observe the read-only properties. Each call launches its own coroutine, so
 * repeated loads post independently and may finish in any order.
 */
package ugc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.ugc.model.UgcImageListModel
import com.rensavel.android.features.ugc.model.UgcImageModel
import app.core.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ugc2.UgcImageInteractor

class UgcViewModel(
    private val ugcInteractor: UgcImageInteractor,
    dispatcherProvider: DispatcherProvider,
) {

    /**
     * The scope runs on the IO dispatcher, so every result is published with postValue, because
     * setValue may only be called on the main thread.
     */
    private val scope = CoroutineScope(dispatcherProvider.ioDispatcher)

    private val _thumbnailUrls = MutableLiveData<List<String>>()
    private val _imageList = MutableLiveData<UgcImageListModel>()
    private val _image = MutableLiveData<UgcImageModel>()
    private val _error = MutableLiveData<Throwable>()

    val thumbnailUrls: LiveData<List<String>>
        get() = _thumbnailUrls
    val imageList: LiveData<UgcImageListModel>
        get() = _imageList
    val image: LiveData<UgcImageModel>
        get() = _image
    val error: LiveData<Throwable>
        get() = _error

    fun loadImage(imageId: String) {
        scope.launch {
            val resource = ugcInteractor.fetchUgcImage(imageId)
            // A value is posted only when data is non-null and the resource reports success.
            // Missing data or a failed flag both fall through to the error post, which carries
            // whatever error the resource holds, possibly null.
            resource.data?.let {
                if (resource.isSuccessful) {
                    _image.postValue(it)
                    return@launch
                }
            }
            _error.postValue(resource.error)
        }
    }

    fun loadImages(
        location: LocationModel,
        category: String,
        offset: Int,
        limit: Int,
    ) {
        scope.launch {
            val resource = ugcInteractor.fetchUgcImages(
                location,
                category,
                offset,
                limit
            )
            resource.data?.let {
                if (resource.isSuccessful) {
                    _imageList.postValue(it)
                    return@launch
                }
            }
            _error.postValue(resource.error)
        }
    }

    fun loadThumbnailUrls(location: LocationModel) {
        // Each call starts a new list, so URLs never carry over between loads.
        val urls = mutableListOf<String>()
        scope.launch {
            val resource = ugcInteractor.fetchUgcImages(location)
            resource.data?.let {
                if (resource.isSuccessful) {
                    // Images without a thumbnail URL are skipped, so the posted list can be
                    // shorter than the image list or empty. For example, three images with one
                    // null URL post two URLs.
                    it.images.forEach { image ->
                        image.thumbnailUrl?.let {
                            urls.add(it)
                        }
                    }
                    _thumbnailUrls.postValue(urls)
                    return@launch
                }
            }
            _error.postValue(resource.error)
        }
    }

    /**
     * The scope's coroutine context is passed on, so the upload-token work runs on the same IO
     * dispatcher; the value of v() is returned to the caller directly.
     */
    fun observeUploadToken(accessToken: String) =
        ugcInteractor.createUploadTokenSingle(scope.coroutineContext, accessToken).v()
}
