package com.rensavel.android.features.reports.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DiadTimeModel(
    val local: String? = null,
    val utc: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(local)
        out.writeString(utc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiadTimeModel> = Creator()
    }

    class Creator : Parcelable.Creator<DiadTimeModel> {
        override fun createFromParcel(parcel: Parcel): DiadTimeModel {
            // Reads local then utc, the order writeToParcel writes them; both are strings, so
            // swapping either side would silently exchange the two times.
            return DiadTimeModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DiadTimeModel?> {
            return arrayOfNulls(size)
        }
    }
}
