/*
 * Holds one legend entry with a color, a min and max range and a weight, all nullable Ints,
 * decoded from JSON by kotlinx.serialization and parceled by hand. Each field is written as a
 * presence flag, 0 for null or 1 followed by the value, in the fixed order color, minRange,
 * maxRange, weight, and createFromParcel reads them back in the same order. LegendBlockModel
 * writes these records back to back inside its own parcel, so this layout must stay in step with
 * both writers and readers.
 */
package com.rensavel.android.features.reports.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegendElementModel(
    @SerialName("Color")
    val color: Int? = null,
    @SerialName("MinRange")
    val minRange: Int? = null,
    @SerialName("MaxRange")
    val maxRange: Int? = null,
    @SerialName("Weight")
    val weight: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, color=5, minRange=0, maxRange=10 and weight=null write the Ints 1,5,1,0,1,10,0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(color)
        }
        if (minRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minRange)
        }
        if (maxRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxRange)
        }
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegendElementModel> = Creator()
    }

    class Creator : Parcelable.Creator<LegendElementModel> {
        override fun createFromParcel(parcel: Parcel): LegendElementModel {
            // Fields carry no tags in the parcel, so reading them in any other order would shift
            // every later value.
            val color = if (parcel.readInt() == 0) null else parcel.readInt()
            val minRange = if (parcel.readInt() == 0) null else parcel.readInt()
            val maxRange = if (parcel.readInt() == 0) null else parcel.readInt()
            val weight = if (parcel.readInt() == 0) null else parcel.readInt()

            return LegendElementModel(color, minRange, maxRange, weight)
        }

        override fun newArray(size: Int): Array<LegendElementModel?> {
            return arrayOfNulls(size)
        }
    }
}
