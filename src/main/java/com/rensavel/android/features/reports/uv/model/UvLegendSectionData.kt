/*
 * Describes one UV legend section: two color strings, two texts, and a startIndex/endIndex pair of
 * doubles. kotlinx.serialization decodes it, and it is parceled by hand.
 */
package com.rensavel.android.features.reports.uv.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UvLegendSectionData(
    val colorHexCode: String,
    val secondaryColorHexCode: String,
    val descriptionText: String,
    val endIndex: Double,
    val labelText: String,
    val startIndex: Double
) : Parcelable {

    /**
     * The write order differs from the constructor order, with endIndex before labelText and
     * startIndex last. createFromParcel reads in exactly this order, so reordering either side
     * misreads the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorHexCode)
        parcel.writeString(secondaryColorHexCode)
        parcel.writeString(descriptionText)
        parcel.writeDouble(endIndex)
        parcel.writeString(labelText)
        parcel.writeDouble(startIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UvLegendSectionData> {
        /**
         * Every string field is non-null, so the non-null assertions hold for parcels written by
         * writeToParcel. A parcel carrying a null string in one of these slots would throw here.
         */
        override fun createFromParcel(parcel: Parcel): UvLegendSectionData {
            return UvLegendSectionData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<UvLegendSectionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UvLegendSectionData> = Creator()
    }
}
