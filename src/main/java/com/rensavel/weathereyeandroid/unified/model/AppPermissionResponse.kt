/*
 * Carries two permission flags that kotlinx.serialization decodes under their own serial names and
 * that can pass between Android components as a Parcelable, with each Boolean parceled by hand as
 * an int.
 */
package com.rensavel.weathereyeandroid.unified.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppPermissionResponse(
    @SerialName("allowRedirectToSettings_UGC")
    var isAllowRedirectToSettings_UGC: Boolean = false,
    @SerialName("allowRedirectToSettings_Location")
    var isAllowRedirectToSettings_Location: Boolean = false
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAllowRedirectToSettings_UGC) 1 else 0)
        out.writeInt(if (isAllowRedirectToSettings_Location) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<AppPermissionResponse> {
        /**
         * Reads in the same order writeToParcel writes, UGC first and then Location; any nonzero
         * int counts as true.
         */
        override fun createFromParcel(parcel: Parcel) =
            AppPermissionResponse(parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<AppPermissionResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppPermissionResponse> = Creator()
    }
}
