/*
 * Serializable upload preview data extending MediaUploadModel with optional title, description,
 * date, category and location, each null until set.
 */
package com.rensavel.weathereyeandroid.unified.model

import com.rensavel.android.features.location.model.LocationModel
import kotlinx.serialization.Serializable

@Serializable
class UploadPreviewModel(

) : MediaUploadModel() {
    var title: String? = null
    var description: String? = null
    var date: String? = null
    var category: String? = null
    var location: LocationModel? = null
}
