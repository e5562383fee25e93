/*
 * Holds one optional text, serializable with kotlinx.serialization and passable in Android
 * Parcels, where the whole parcel form is that single string.
 */
package com.rensavel.android.features.reports.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DiadSourceModel(
    val text: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(text)
    }

    companion object {
        /**
         * Exposed as a static field named CREATOR, which Android's Parcelable machinery looks up
         * to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DiadSourceModel> = Creator()
    }

    class Creator : Parcelable.Creator<DiadSourceModel> {
        override fun createFromParcel(parcel: Parcel): DiadSourceModel {
            return DiadSourceModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<DiadSourceModel?> {
            return arrayOfNulls(size)
        }
    }
}
