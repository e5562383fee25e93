/*
 * Pairs an optional observation time with an optional UV index, and can be serialized and
 * parcelled. writeToParcel writes an int presence flag (0 or 1) for each field, followed by the
 * value itself when present. The order is time then index, the reverse of UvMax. CREATOR must read
 * in the same order, or the index bytes would be parsed as a time.
 */
package com.rensavel.android.features.reports.uv.model

import android.os.Parcel
import android.os.Parcelable
import com.rensavel.android.features.reports.common.model.DiadIndexModel
import com.rensavel.android.features.reports.common.model.DiadTimeModel
import kotlinx.serialization.Serializable

@Serializable
data class UvObservation(
    val time: DiadTimeModel? = null,
    val index: DiadIndexModel? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UvObservation> {
            // A zero flag yields null without reading further. A nonzero flag hands the following
            // bytes to that type's CREATOR.
            override fun createFromParcel(source: Parcel): UvObservation {
                // Each nullable value is preceded by a presence flag
                return UvObservation(
                    if (source.readInt() == 0) null else DiadTimeModel.CREATOR.createFromParcel(source),
                    if (source.readInt() != 0) DiadIndexModel.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<UvObservation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        // The local copy enables a smart cast, because the property itself is nullable.
        val time = this.time
        if (time == null) {
            destination.writeInt(0)
        } else {
            destination.writeInt(1)
            time.writeToParcel(destination, flags)
        }
        val index = this.index
        if (index == null) {
            destination.writeInt(0)
        } else {
            destination.writeInt(1)
            index.writeToParcel(destination, flags)
        }
    }
}
