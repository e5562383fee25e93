/*
 * Holds one air quality color entry: a primary hex code (JSON key "colorHexCode"), a secondary
 * code and two optional texts. It is parcelled by hand, and the Creator reads the four strings in
 * the same order that writeToParcel writes them.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ColorHexCode(
    @SerialName("colorHexCode") val code: String,
    val secondaryColorHexCode: String,
    val atRiskText: String? = null,
    val generalText: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(code)
        out.writeString(secondaryColorHexCode)
        out.writeString(atRiskText)
        out.writeString(generalText)
    }

    class Creator : Parcelable.Creator<ColorHexCode> {
        /**
         * The first two strings come from non-null properties, so the assertions hold; the two
         * optional texts may be null and are passed through as read.
         */
        override fun createFromParcel(p: Parcel) =
            ColorHexCode(p.readString()!!, p.readString()!!, p.readString(), p.readString())

        override fun newArray(size: Int) = arrayOfNulls<ColorHexCode>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorHexCode> = Creator()
    }
}
