/*
 * Carries one forecast period, a time paired with an index, both as a kotlinx-serializable value
 * and as an Android Parcelable. Parceling delegates to each nested model, which writes time first
 * and then index.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcel
import android.os.Parcelable
import com.rensavel.android.features.reports.common.model.DiadIndexModel
import com.rensavel.android.features.reports.common.model.DiadTimeModel
import kotlinx.serialization.Serializable

@Serializable
data class AirQualityForecastPeriodModel(
    val time: DiadTimeModel,
    val index: DiadIndexModel
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel. Swapping these two calls
        // would make each nested creator read the other model's bytes.
        time.writeToParcel(out, flags)
        index.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AirQualityForecastPeriodModel> = Creator()
    }

    class Creator : Parcelable.Creator<AirQualityForecastPeriodModel> {
        override fun createFromParcel(parcel: Parcel): AirQualityForecastPeriodModel {
            return AirQualityForecastPeriodModel(
                time = DiadTimeModel.CREATOR.createFromParcel(parcel),
                index = DiadIndexModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AirQualityForecastPeriodModel?> {
            return arrayOfNulls(size)
        }
    }
}
