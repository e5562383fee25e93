/*
 * Holds a legend label and its list of colour ranges, and supports both kotlinx serialization and
 * Android parceling. The parcel layout is the label string, then a range count, then each range in
 * list order as written by AirQualityLegendRangeModel. The creator reads that same sequence back.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AirQualityLegendModel(
    val labelText: String,
    val ranges: List<AirQualityLegendRangeModel>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(labelText)

        // The count prefix tells the reader how many ranges follow. An empty list writes just 0
        // and reads back as an empty list.
        out.writeInt(ranges.size)
        ranges.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AirQualityLegendModel> = Creator()
    }

    class Creator : Parcelable.Creator<AirQualityLegendModel> {
        override fun createFromParcel(parcel: Parcel): AirQualityLegendModel {
            // The !! throws if the parcel holds a null string at this position.
            val labelText = parcel.readString()!!

            val rangesSize = parcel.readInt()
            val ranges = ArrayList<AirQualityLegendRangeModel>(rangesSize)
            repeat(rangesSize) {
                ranges.add(AirQualityLegendRangeModel.CREATOR.createFromParcel(parcel))
            }

            return AirQualityLegendModel(
                labelText = labelText,
                ranges = ranges
            )
        }

        override fun newArray(size: Int): Array<AirQualityLegendModel?> {
            return arrayOfNulls(size)
        }
    }
}
