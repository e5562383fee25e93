/*
 * Pairs an optional UV index with an optional time, and can be serialized and parcelled. For the
 * index and then the time, writeToParcel writes an int flag, 0 when absent and 1 when present,
 * followed by that value's own parcel data. CREATOR reads the flags and values in the same order,
 * so the two methods must change together.
 */
package com.rensavel.android.features.reports.uv.model

import android.os.Parcel
import android.os.Parcelable
import com.rensavel.android.features.reports.common.model.DiadIndexModel
import com.rensavel.android.features.reports.common.model.DiadTimeModel
import kotlinx.serialization.Serializable

@Serializable
data class UvMax(
    val index: DiadIndexModel? = null,
    val time: DiadTimeModel? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UvMax> {
            // Any nonzero flag counts as present. For example, the 1 written for a non-null index
            // makes DiadIndexModel.CREATOR read that index's fields next, before the time flag is
            // read.
            override fun createFromParcel(source: Parcel): UvMax {
                // Each nullable value is preceded by a presence flag
                return UvMax(
                    if (source.readInt() == 0) null else DiadIndexModel.CREATOR.createFromParcel(source),
                    if (source.readInt() != 0) DiadTimeModel.CREATOR.createFromParcel(source) else null,
                )
            }

            override fun newArray(size: Int): Array<UvMax?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the nullable property to non-null in the
        // else branch.
        val index = this.index
        if (index == null) {
            destination.writeInt(0)
        } else {
            destination.writeInt(1)
            index.writeToParcel(destination, flags)
        }
        val time = this.time
        if (time == null) {
            destination.writeInt(0)
        } else {
            destination.writeInt(1)
            time.writeToParcel(destination, flags)
        }
    }
}
