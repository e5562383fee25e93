/*
 * Serializable web event. Category, label and customDimensions use snake_case JSON keys, and
 * customDimensions defaults to null when absent.
 */
package com.rensavel.android.common.webcontent.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebEventData(
   val action: String,
    @SerialName("event_category")
   val category: String,
    @SerialName("event_label")
   val label: String,
   val value: Int,
    @SerialName("custom_dimensions")
   val customDimensions: Map<String, String>? = null
)
