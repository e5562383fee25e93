/*
 * Holds one user-submitted image record decoded by kotlinx.serialization, mapping capitalized JSON
 * keys such as "ImageWidth" to properties. Every field has a default, so absent keys become null
 * or 0, and width and height stay strings.
 */
package com.rensavel.android.features.ugc.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as Serializable2

/**
 * This annotation is aliased because its name clashes with java.io.Serializable, which the class
 * also implements so instances can go through Java serialization.
 */
@Serializable2
data class UgcImageModel(
    @SerialName("ID")
    var id: String? = null,

    @SerialName("Title")
    var title: String? = null,

    @SerialName("ThumbnailUrl")
    var thumbnailUrl: String? = null,

    @SerialName("ImageUrl")
    var imageUrl: String? = null,

    @SerialName("ImageWidth")
    var imageWidth: String? = null,

    @SerialName("ImageHeight")
    var imageHeight: String? = null,

    @SerialName("ImageLocation")
    var imageLocation: String? = null,

    @SerialName("LikesCount")
    var likesCount: Int = 0,

    @SerialName("ViewCount")
    var viewCount: Int = 0,

    @SerialName("ImageDesc")
    val imageDesc: String? = null,

    @SerialName("UserFirstName")
    val userFirstName: String? = null,

    @SerialName("UserLastName")
    val userLastName: String? = null,

    @SerialName("Timestamp")
    val timestamp: String? = null,

) : Serializable
