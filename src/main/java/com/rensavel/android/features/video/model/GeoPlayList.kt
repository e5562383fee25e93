/*
 * Pairs an id with a url; Parcelable for passing between Android components and serializable with
 * kotlinx.serialization.
 */
package com.rensavel.android.features.video.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GeoPlayList(
    val id: String,
    val url: String
) : Parcelable
