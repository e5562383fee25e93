/*
 * Holds one news item decoded by kotlinx.serialization from capitalized JSON keys, and passes it
 * between Android components as a hand-written Parcelable. writeToParcel writes the six fields in
 * declaration order, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.rensavel.android.features.media.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsModel(
        @SerialName("ID")
        override val id: String,
        @SerialName("ThumbnailUrl")
        val thumbnailUrl: String? = null,
        @SerialName("ContentLink")
        val contentLink: String? = null,
        @SerialName("ShareLink")
        val shareLink: String? = null,
        @SerialName("Title")
        val title: String? = null,
        @SerialName("Category")
        val category: String? = null
) : Identifiable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsModel> = object : Parcelable.Creator<NewsModel> {
            // The id is asserted non-null with !!, so a parcel whose first string is null throws
            // NullPointerException, while the other five fields stay nullable.
            override fun createFromParcel(parcel: Parcel): NewsModel = NewsModel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
            override fun newArray(size: Int): Array<NewsModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(thumbnailUrl)
            writeString(contentLink)
            writeString(shareLink)
            writeString(title)
            writeString(category)
        }
    }
}
