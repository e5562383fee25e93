/*
 * Holds one playlist's id, title and URL as a value that kotlinx.serialization can decode and
 * Android can pass through a Parcel, with an optional nested GeoPlayList read from JSON key "geo".
 */
package com.rensavel.android.features.video.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because geoPlaylist defaults to null, JSON without a "geo" key still decodes.
 */
@Serializable
@Parcelize
data class Playlist(
    val id: String,
    val title: String,
    val url: String,
    @SerialName("geo") val geoPlaylist: GeoPlayList? = null
) : Parcelable
