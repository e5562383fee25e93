/*
 * Carries one video's metadata and playback fields between Android components by flattening them
 * into a Parcel and rebuilding them. A Parcel is read back in the order it was written, so
 * writeToParcel and createFromParcel must list the fields in the same sequence. Captions are sent
 * as a presence flag, then a count, then each Caption as a Parcelable.
 */
package com.rensavel.android.features.video.model

import android.os.Parcel
import android.os.Parcelable
import com.jwplayer.pub.api.media.captions.Caption

data class VideoUiModel(
    val mediaId: String,
    val playlistId: String,
    val title: String?,
    val description: String? = null,
    val tags: String?,
    val isAdFree: Boolean,
    val fileUrl: String?,
    val duration: Int = 0,
    val captions: List<Caption>? = null,
    val uniqueId: String? = null,
    val programTitle: String? = null,
    val channelId: String? = null,
    val episodeNumber: String? = null,
    val seasonNumber: String? = null,
    var playerId: String? = null,
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(mediaId)
        out.writeString(playlistId)
        out.writeString(title)
        out.writeString(description)
        out.writeString(tags)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (isAdFree) 1 else 0)
        out.writeString(fileUrl)
        out.writeInt(duration)
        // The flag keeps null apart from an empty list: null writes just 0, while an empty list
        // writes 1 then a count of 0 and is read back as an empty list.
        if (captions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(captions.size)
            captions.forEach { out.writeParcelable(it, flags) }
        }
        out.writeString(uniqueId)
        out.writeString(programTitle)
        out.writeString(channelId)
        out.writeString(episodeNumber)
        out.writeString(seasonNumber)
        // Any new field must be written at the same position where createFromParcel reads it.
        out.writeString(playerId)
    }

    companion object CREATOR : Parcelable.Creator<VideoUiModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): VideoUiModel {
            // The constructor needs non-null values here, so this read relies on a non-null string
            // having been written first.
            val mediaId = parcel.readString()!!
            val playlistId = parcel.readString()!!
            val title = parcel.readString()
            val description = parcel.readString()
            val tags = parcel.readString()
            // Any nonzero value reads as true.
            val isAdFREE = parcel.readInt() != 0
            val fileUrl = parcel.readString()
            val duration = parcel.readInt()
            val captions =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    // The element type is nullable because readParcelable returns a nullable
                    // Caption; the unchecked cast below gives the constructor a List<Caption>.
                    ArrayList<Caption?>(count).apply {
                        repeat(count) {
                            // Uses VideoUiModel's class loader to resolve the Caption class while
                            // unparcelling.
                            add(parcel.readParcelable<Caption>(VideoUiModel::class.java.classLoader))
                        }
                    }
                }

            val uniqueId = parcel.readString()
            val programTitle = parcel.readString()
            val channelId = parcel.readString()
            val episodeNumber = parcel.readString()
            val seasonNumber = parcel.readString()
            val playerId = parcel.readString()

            // Named arguments make the order here independent of the read order, as with duration
            // and fileUrl.
            return VideoUiModel(
                mediaId = mediaId,
                playlistId = playlistId,
                title = title,
                description = description,
                tags = tags,
                isAdFree = isAdFREE,
                duration = duration,
                fileUrl = fileUrl,
                captions = captions as List<Caption>?,
                uniqueId = uniqueId,
                programTitle = programTitle,
                channelId = channelId,
                episodeNumber = episodeNumber,
                seasonNumber = seasonNumber,
                playerId = playerId,
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<VideoUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
