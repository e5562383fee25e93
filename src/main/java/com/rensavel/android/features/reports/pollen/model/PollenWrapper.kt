/*
 * Wraps a nullable pollen observation and parcels it as an int flag, 1 when present and 0 when
 * absent, followed by the observation's own data only when present. Creator reads the flag first
 * and calls the observation's creator only for a non-zero flag.
 */
package com.rensavel.android.features.reports.pollen.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PollenWrapper(
    val pollenObservation: PollenObservation?,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        pollenObservation?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            // No observation data follows, so the reader stops after the flag.
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<PollenWrapper> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
             PollenWrapper(
                pollenObservation = if (readInt() == 0) null else parcelableCreator<PollenObservation>().createFromParcel(this)
            )
        }

        override fun newArray(size: Int) = Array<PollenWrapper?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollenWrapper> = Creator()
    }
}
