/*
 * A Parcelable with no state. writeToParcel writes nothing, and the Creator returns a new instance
 * without reading anything, so an entry survives parceling as an empty object.
 */
package com.rensavel.weathereyeandroid.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * One entry of the "files" list of an upload response; nothing reads its fields.
 */
@Serializable
class IxleLioResultModel : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    class Creator : Parcelable.Creator<IxleLioResultModel> {
        override fun createFromParcel(parcel: Parcel): IxleLioResultModel = IxleLioResultModel()

        override fun newArray(size: Int): Array<IxleLioResultModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxleLioResultModel> = Creator()
    }
}
