// Shrunk name of skydoves Landscapist's Glide GlideImage (a) with the flat image parameters the app passes: hands on
// to Landscapist's GlideImage (its image options in ImageOptions) and gives each state to the app's slot as gr.d_2.
// requestOptions, circularReveal and bitmapPalette are taken and not used (the app passes none); with no request builder
// Landscapist's own is used.
package gr

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState

object c_2 {
    @JvmStatic
    @Composable
    fun a(
        imageModel: Any?,
        modifier: Modifier = Modifier,
        requestBuilder: (@Composable () -> RequestBuilder<Drawable>)? = null,
        requestOptions: Any? = null,
        requestListener: RequestListener<Drawable>? = null,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Crop,
        contentDescription: String? = null,
        alpha: Float = DefaultAlpha,
        colorFilter: ColorFilter? = null,
        circularReveal: Any? = null,
        bitmapPalette: Any? = null,
        @DrawableRes previewPlaceholder: Int = 0,
        loading: (@Composable BoxScope.(d_2.b_2) -> Any?)? = null,
        success: (@Composable BoxScope.(d_2.d_3) -> Any?)? = null,
        failure: (@Composable BoxScope.(d_2.a_2) -> Any?)? = null,
    ) {
        // Loading slots always get the same b_2 object, success slots a d_3 holding only the
        // loaded drawable, and failure slots an a_2 with the error drawable and reason; nothing
        // else from Landscapist's states reaches the app's slots.
        val loadingSlot: (@Composable BoxScope.(GlideImageState.Loading) -> Unit)? =
            if (loading == null) null else { _ -> loading(this, d_2.b_2) }
        val successSlot: (@Composable BoxScope.(GlideImageState.Success) -> Unit)? =
            if (success == null) null else { state -> success(this, d_2.d_3(state.drawable)) }
        val failureSlot: (@Composable BoxScope.(GlideImageState.Failure) -> Unit)? =
            if (failure == null) null else { state -> failure(this, d_2.a_2(state.errorDrawable, state.reason)) }
        val imageOptions = ImageOptions(
            alignment = alignment,
            contentDescription = contentDescription,
            contentScale = contentScale,
            colorFilter = colorFilter,
            alpha = alpha,
        )
        if (requestBuilder != null) {
            GlideImage(
                imageModel = imageModel,
                modifier = modifier,
                requestBuilder = requestBuilder,
                requestListener = requestListener,
                imageOptions = imageOptions,
                previewPlaceholder = previewPlaceholder,
                loading = loadingSlot,
                success = successSlot,
                failure = failureSlot,
            )
        } else {
            GlideImage(
                imageModel = imageModel,
                modifier = modifier,
                requestListener = requestListener,
                imageOptions = imageOptions,
                previewPlaceholder = previewPlaceholder,
                loading = loadingSlot,
                success = successSlot,
                failure = failureSlot,
            )
        }
    }
}
