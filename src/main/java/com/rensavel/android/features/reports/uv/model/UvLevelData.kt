/*
 * Holds the three display strings for a UV level so they can pass through kotlinx serialization
 * and Android Parcels. writeToParcel writes the fields in declaration order, and CREATOR rebuilds
 * them through the private constructor.
 */
package com.rensavel.android.features.reports.uv.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UvLevelData(
    val colorHexCode: String,
    val secondaryColorHexCode: String,
    val sunProtectionAction: String
) : Parcelable {

    /**
     * Reads the strings in the same order writeToParcel wrote them. If the parcel yields a null
     * string, the !! throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeString(colorHexCode)
        destination.writeString(secondaryColorHexCode)
        destination.writeString(sunProtectionAction)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UvLevelData> {
            override fun createFromParcel(source: Parcel): UvLevelData {
                return UvLevelData(source)
            }

            override fun newArray(size: Int): Array<UvLevelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
