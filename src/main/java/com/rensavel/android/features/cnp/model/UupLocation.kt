/*
 * Holds one serializable location entry: followMe has no @SerialName, so it reads the key
 * "followMe", separate from "IsFollowMe".
 */
package com.rensavel.android.features.cnp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UupLocation(
    val followMe: Boolean,
    @SerialName("IsFollowMe")
    val isFollowMe: Boolean,
    @SerialName("PlaceCode")
    val placeCode: String
)
