/*
 * Holds a result list under the JSON key "files" and a message under "result", and moves both
 * through an Android Parcel. writeToParcel emits a presence flag, the list size, each element
 * inline, then the message; Creator.createFromParcel reads them back in that order, so both must
 * change together.
 */
package com.rensavel.weathereyeandroid.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxleLioResponseModel(
    @SerialName("files")
    var ixleLioResultModelList: List<IxleLioResultModel>? = null,
    @SerialName("result")
    var errorMessage: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (ixleLioResultModelList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many elements to rebuild; two results give 1, 2, the
            // two element bodies, then the message.
            dest.writeInt(ixleLioResultModelList!!.size)
            for (result in ixleLioResultModelList!!) {
                // Elements are written inline with no type header, so the reader rebuilds each one
                // with IxleLioResultModel.CREATOR.
                result.writeToParcel(dest, flags)
            }
        }
        // writeString accepts null and readString returns it as null, so the message needs no
        // presence flag.
        dest.writeString(errorMessage)
    }

    class Creator : Parcelable.Creator<IxleLioResponseModel> {
        override fun createFromParcel(parcel: Parcel): IxleLioResponseModel {
            val ixleLioResultModelList =
                if (parcel.readInt() == 0)
                    null
                else {
                    val size = parcel.readInt()
                    // Presized to the count read from the parcel; an empty list writes 1, 0 and
                    // reads back as an empty list, not null.
                    ArrayList<IxleLioResultModel>(size).apply {
                        repeat(size) {
                            add(IxleLioResultModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            val errorMessage = parcel.readString()
            return IxleLioResponseModel(ixleLioResultModelList, errorMessage)
        }

        override fun newArray(size: Int): Array<IxleLioResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxleLioResponseModel> = Creator()
    }
}
