/*
 * JSON envelope whose "UV" key holds the report; it is null when absent.
 */
package com.rensavel.android.features.reports.uv.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UvWrapper(
    @SerialName("UV")
    val uv: UvModel? = null
)
