/*
 * Holds one UV observation period, decoded from JSON and passed between components as a
 * Parcelable. The Parcel constructor reads index, description and code in the same order
 * writeToParcel writes them.
 */
package com.rensavel.android.features.reports.uv.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UvObservationPeriodModel(
    @SerialName("Index")
    val index: Float? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Code")
    val code: String? = null
) : Parcelable {
    internal constructor(parcel: Parcel) : this(
        index = parcel.run { if (readInt() != 0) readFloat() else null },
        description = parcel.readString(),
        code = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (index != null) {
            writeInt(1)
            writeFloat(index)
        } else {
            writeInt(0)
        }
        writeString(description)
        writeString(code)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UvObservationPeriodModel> {
        override fun createFromParcel(parcel: Parcel): UvObservationPeriodModel {
            return UvObservationPeriodModel(parcel)
        }

        override fun newArray(size: Int): Array<UvObservationPeriodModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UvObservationPeriodModel> = Creator()
    }
}
