/*
 * Serializable payload that names a navigation type, with an optional alert id that defaults to
 * null.
 */
package com.rensavel.android.common.webcontent.model

import kotlinx.serialization.Serializable

@Serializable
data class WebNavigationData(
    val type: String,
    val alertId: String? = null
)
