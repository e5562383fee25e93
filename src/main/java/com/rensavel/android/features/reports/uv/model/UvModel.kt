/*
 * Holds the UV report decoded from JSON by kotlinx.serialization and also carries it between
 * Android components through a hand-written Parcelable implementation. Each nullable nested value
 * is written as an int flag, 1 for present and 0 for null, followed by its own parcel data. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, so the two
 * must be changed together.
 */
package com.rensavel.android.features.reports.uv.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.rensavel.android.features.reports.common.model.LegendModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UvModel(
    @SerialName("Style")
    val style: String? = null,
    @SerialName("Observation")
    val observation: UvObservationModel? = null,
    @SerialName("Legend")
    val legend: LegendModel? = null,
    @SerialName("HourlyPeriods")
    val hourlies: List<UvHourliesModel>? = null
) : Parcelable {
    internal constructor(parcel: Parcel) : this(
        style = parcel.readString(),
        observation = parcel.run {
            // A nonzero flag means the nested object's data follows at the current parcel
            // position.
            if (readInt() != 0) parcelableCreator<UvObservationModel>().createFromParcel(parcel) else null
        },
        legend = parcel.run {
            if (readInt() != 0) parcelableCreator<LegendModel>().createFromParcel(parcel) else null
        },
        hourlies = parcel.run {
            // The list is encoded as flag, then size, then each element; for example, flag 1 and
            // size 3 read three UvHourliesModel entries, while size 0 gives the empty range 1..0,
            // so an empty list comes back empty rather than null.
            if (readInt() != 0) {
                (1..readInt()).map { parcelableCreator<UvHourliesModel>().createFromParcel(parcel) }
            } else {
                null
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(style)
        if (observation != null) {
            writeInt(1)
            observation.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (legend != null) {
            writeInt(1)
            legend.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (hourlies != null) {
            writeInt(1)
            this.writeInt(hourlies.size)
            hourlies.forEach {
                it.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UvModel> {
        override fun createFromParcel(parcel: Parcel): UvModel {
            return UvModel(parcel)
        }

        override fun newArray(size: Int): Array<UvModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UvModel> = Creator()
    }
}
