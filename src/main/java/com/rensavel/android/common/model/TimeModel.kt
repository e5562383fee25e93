/*
 * Holds a local and a UTC time text, read from JSON by kotlinx.serialization and passed between
 * Android components as a Parcelable; writeToParcel and Creator must keep the same field order.
 */
package com.rensavel.android.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TimeModel(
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
        val CREATOR: Parcelable.Creator<TimeModel> = Creator()
    }

    class Creator : Parcelable.Creator<TimeModel> {
        override fun createFromParcel(parcel: Parcel): TimeModel {
            // Reads local first, then utc, as writeToParcel wrote them; swapping either order
            // would swap the two times.
            return TimeModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TimeModel?> {
            return arrayOfNulls(size)
        }
    }
}
