/*
 * Describes one legend range, an index span with a primary and a secondary colour hex string. It
 * supports both kotlinx serialization and Parcelable, and the parcel holds two ints followed by
 * two strings.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AirQualityLegendRangeModel(
    val startIndex: Int,
    val endIndex: Int,
    val colorHexCode: String,
    val secondaryColorHexCode: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them in that same order.
     * Named arguments there are evaluated top to bottom, so the reads stay aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(startIndex)
        out.writeInt(endIndex)
        out.writeString(colorHexCode)
        out.writeString(secondaryColorHexCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AirQualityLegendRangeModel> = Creator()
    }

    class Creator : Parcelable.Creator<AirQualityLegendRangeModel> {
        override fun createFromParcel(parcel: Parcel): AirQualityLegendRangeModel {
            return AirQualityLegendRangeModel(
                startIndex = parcel.readInt(),
                endIndex = parcel.readInt(),
                colorHexCode = parcel.readString()!!,
                secondaryColorHexCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AirQualityLegendRangeModel?> {
            return arrayOfNulls(size)
        }
    }
}
