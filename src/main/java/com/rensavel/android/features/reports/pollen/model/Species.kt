/*
 * Pairs an optional pollen index with an optional name and parcels them as a presence flag, then
 * the index data when the flag is 1, then the name string. Creator reads them in that same order,
 * and any non-zero flag is taken to mean an index is present.
 */
package com.rensavel.android.features.reports.pollen.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Species(
    val index: Index?,
    val name: String?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        index?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            writeInt(0)
        }
        // The name is written after the index in both cases, so the reader finds it right after
        // the flag or the index data; a null name is read back as null.
        writeString(name)
    }

    class Creator : Parcelable.Creator<Species> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Species(
                index = if (readInt() == 0) null else parcelableCreator<Index>().createFromParcel(this),
                name = readString(),
            )
        }

        override fun newArray(size: Int) = Array<Species?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Species> = Creator()
    }
}
