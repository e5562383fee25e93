/*
 * Represents an air quality forecast: when it was generated, its periods, its data type and its
 * source. For serialization, the periods come from the "airQualityForecast" key. For a Parcel,
 * each nested model writes and reads its own fields through its writeToParcel and CREATOR, in a
 * fixed order.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcel
import android.os.Parcelable
import com.rensavel.android.features.reports.common.model.DiadSourceModel
import com.rensavel.android.features.reports.common.model.DiadTimeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AirQualityForecastModel(val generatedTimestamp: DiadTimeModel,
                                   @SerialName("airQualityForecast")
                                   val periods: List<AirQualityForecastPeriodModel>,
                                   val dataType: AirQualityDataType,
                                   val source: DiadSourceModel) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nested models are written inline with no markers, so the reader must consume them in
        // this order: timestamp, period count, periods, data type, then source.
        generatedTimestamp.writeToParcel(out, flags)

        // The count prefix tells createFromParcel how many periods to read; for example, 3 periods
        // write 3 followed by three period records.
        out.writeInt(periods.size)
        periods.forEach {
            it.writeToParcel(out, flags)
        }

        dataType.writeToParcel(out, flags)
        source.writeToParcel(out, flags)
    }

    companion object {
        /**
         * Static field used to regenerate your object
         */
        @JvmField val CREATOR: Parcelable.Creator<AirQualityForecastModel> = object : Parcelable.Creator<AirQualityForecastModel> {
            override fun createFromParcel(parcel: Parcel): AirQualityForecastModel {

                // Reads mirror the writeToParcel order; reading the source before the data type
                // would misalign the parcel.
                val generatedTimestamp = DiadTimeModel.CREATOR.createFromParcel(parcel)
                val numOfPeriods = parcel.readInt()
                // Capacity is preallocated from the count; a count of zero skips the loop and
                // yields an empty list.
                val periods = ArrayList<AirQualityForecastPeriodModel>(numOfPeriods)
                val dataType: AirQualityDataType
                val source: DiadSourceModel
                for (i in 0 until numOfPeriods) {
                    periods.add(AirQualityForecastPeriodModel.CREATOR.createFromParcel(parcel))
                }
                dataType = AirQualityDataType.CREATOR.createFromParcel(parcel)
                source = DiadSourceModel.CREATOR.createFromParcel(parcel)
                return AirQualityForecastModel(generatedTimestamp, periods, dataType, source)
            }

            override fun newArray(size: Int): Array<AirQualityForecastModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
