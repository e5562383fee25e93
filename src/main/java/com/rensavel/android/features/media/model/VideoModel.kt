/*
 * Holds one video item, decoded from JSON whose keys are the SerialName values (such as "ID" or
 * "DTDateShot") and passed between Android components as a Parcelable. Parceling is symmetric:
 * writeToParcel writes the fields in constructor order, and Creator rebuilds the model by reading
 * them back in that same order.
 */
package com.rensavel.android.features.media.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model class for video items
 */
@Serializable
data class VideoModel (
    @SerialName("ID")
    override val id: String,

    @SerialName("Title")
    val title: String? = null,

    @SerialName("ThumbnailUrl")
    val thumbnailUrl: String? = null,

    @SerialName("VideoUrl")
    val videoUrl: String? = null,

    @SerialName("PublisherID")
    val publisherId: String? = null,

    @SerialName("Duration")
    val duration: String? = null,

    @SerialName("ShareUrl")
    val shareUrl: String? = null,

    @SerialName("Description")
    val description: String? = null,

    @SerialName("ImageLocation")
    val location: String? = null,

    @SerialName("DTDateShot")
    val timestamp: Long = 0,

    @SerialName("UserFirstName")
    val userFirstName: String? = null,

    @SerialName("UserLastName")
    val userLastName: String? = null,

    @SerialName("Type")
    val category: String? = null,

    var videoPartner: String? = null
): Identifiable, Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes thirteen strings and one long (timestamp) in constructor order; flags is ignored, and
     * null strings are written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(thumbnailUrl)
        out.writeString(videoUrl)
        out.writeString(publisherId)
        out.writeString(duration)
        out.writeString(shareUrl)
        out.writeString(description)
        out.writeString(location)
        out.writeLong(timestamp)
        out.writeString(userFirstName)
        out.writeString(userLastName)
        out.writeString(category)
        out.writeString(videoPartner)
    }

    class Creator : Parcelable.Creator<VideoModel> {
        /**
         * Reads values positionally in writeToParcel's order, so reordering either side silently
         * shifts values into the wrong fields; the !! on id throws if the first string read is
         * null.
         */
        override fun createFromParcel(parcel: Parcel): VideoModel {
            return VideoModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies an empty array of the requested size.
         */
        override fun newArray(size: Int): Array<VideoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoModel> = Creator()
    }
}
