/*
 * Holds an optional text and optional integer, serializable with kotlinx.serialization and
 * passable in Android Parcels; writeToParcel and Creator must keep the same field order.
 */
package com.rensavel.android.features.reports.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DiadIndexModel(
    val text: String? = null,
    val value: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(text)
        // A leading 0/1 flag marks whether the nullable value follows
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiadIndexModel> = Creator()
    }

    class Creator : Parcelable.Creator<DiadIndexModel> {
        override fun createFromParcel(parcel: Parcel): DiadIndexModel {
            // Parcel [text, 1, 7] rebuilds value 7; [text, 0] yields null and reads no further
            // int, since the flag is read before the value.
            return DiadIndexModel(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<DiadIndexModel?> {
            return arrayOfNulls(size)
        }
    }
}
