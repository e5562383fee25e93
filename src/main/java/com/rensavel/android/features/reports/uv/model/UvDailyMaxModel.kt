/*
 * Holds a UV daily-maximum payload that kotlinx.serialization decodes, and moves it between
 * Android components as a Parcelable with hand-written parceling. writeToParcel and the nested
 * Creator must agree field by field. Each nullable field is preceded by an int flag, 0 for null
 * and 1 for present, and the list also carries its size. Changing the order, or adding a field on
 * one side only, misaligns every later read.
 */
package com.rensavel.android.features.reports.uv.model

import android.os.Parcel
import android.os.Parcelable
import com.rensavel.android.features.reports.common.model.DiadSourceModel
import com.rensavel.android.features.reports.common.model.DiadTimeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UvDailyMaxModel(
    @SerialName("generatedTimestamp")
    val timeStamp: DiadTimeModel? = null,
    val source: DiadSourceModel? = null,
    @SerialName("uvMax")
    val uvMaxList: List<UvMax>? = null,
    ) : Parcelable {
    /**
     * For example, a null timeStamp, a set source and two UvMax items write 0, 1, the source's
     * data, 1, 2, and then both items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (timeStamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeStamp.writeToParcel(parcel, flags)
        }

        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            source.writeToParcel(parcel, flags)
        }

        if (uvMaxList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = uvMaxList.size
            parcel.writeInt(size)
            for (item in uvMaxList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UvDailyMaxModel> {
        override fun createFromParcel(parcel: Parcel): UvDailyMaxModel {
            var timeStamp: DiadTimeModel? = null
            if (parcel.readInt() != 0) {
                timeStamp = DiadTimeModel.CREATOR.createFromParcel(parcel)
            }

            var source: DiadSourceModel? = null
            if (parcel.readInt() != 0) {
                source = DiadSourceModel.CREATOR.createFromParcel(parcel)
            }

            // An absent list comes back null. A present empty list is written as 1 and then size
            // 0, and it comes back empty, so null and empty stay distinct through the round trip.
            var uvMaxList: ArrayList<UvMax>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                uvMaxList = ArrayList(size)
                for (i in 0 until size) {
                    uvMaxList.add(UvMax.CREATOR.createFromParcel(parcel))
                }
            }

            return UvDailyMaxModel(timeStamp, source, uvMaxList)
        }

        override fun newArray(size: Int): Array<UvDailyMaxModel?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UvDailyMaxModel> = Creator()
    }
}
