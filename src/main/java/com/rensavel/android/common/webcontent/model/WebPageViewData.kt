/*
 * Screen view payload serialized with snake_case keys; product is written as app_name, and
 * customDimensions defaults to null.
 */
package com.rensavel.android.common.webcontent.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebPageViewData(
    @SerialName("screen_name")
    val screenName: String,

    @SerialName("app_name")
    val product: String,

    @SerialName("custom_dimensions")
    val customDimensions: Map<String, String>? = null
)
