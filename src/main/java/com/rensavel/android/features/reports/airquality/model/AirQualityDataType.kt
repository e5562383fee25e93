/*
 * Holds an optional value and text pair that can be serialized or passed through an Android
 * Parcel, both as nullable strings.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AirQualityDataType(val value: String? = null,
                              val text: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel: value first, then text.
        out.writeString(value)
        out.writeString(text)
    }

    companion object {
        /**
         * Static field used to regenerate your object
         */
        @JvmField val CREATOR: Parcelable.Creator<AirQualityDataType> = object : Parcelable.Creator<AirQualityDataType> {
            override fun createFromParcel(parcel: Parcel): AirQualityDataType {
                // Reads value, then text; a null written for either field reads back as null.
                return AirQualityDataType(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<AirQualityDataType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
