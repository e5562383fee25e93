/*
 * Holds a legend block that kotlinx.serialization decodes from the JSON keys Elements,
 * Description, Color and WfColor, and that is moved between Android components through a
 * hand-written Parcel layout. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order: elements, description, color, wfColor. Each nullable Int and the list is
 * prefixed by a 0/1 presence flag. The nested elements are written inline by LegendElementModel's
 * own writer and read back by its CREATOR, so any change to that layout also changes this one.
 */
package com.rensavel.android.features.reports.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegendBlockModel(
    @SerialName("Elements")
    val elements: List<LegendElementModel>? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Color")
    val color: Int? = null,
    @SerialName("WfColor")
    val wfColor: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (elements == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 is followed by a count so the reader knows how many nested elements come
            // next; an empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(elements.size)
            elements.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // No presence flag here, since writeString writes a null String itself and readString
        // returns it as null.
        parcel.writeString(description)
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(color)
        }
        if (wfColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wfColor)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegendBlockModel> = Creator()
    }

    class Creator : Parcelable.Creator<LegendBlockModel> {
        override fun createFromParcel(parcel: Parcel): LegendBlockModel {
            // The count is read once when the range is built, so it is taken from the parcel
            // before the first element is read.
            val elements = if (parcel.readInt() == 0) null else {
                val mutableElements = mutableListOf<LegendElementModel>()
                (0 until parcel.readInt()).forEach { _ ->
                    mutableElements.add(LegendElementModel.CREATOR.createFromParcel(parcel))
                }
                mutableElements
            }
            val description = parcel.readString()
            // The value Int is read only when the flag is nonzero, which matches the writer: a
            // null field takes one Int in the parcel and a set field takes two.
            val color = if (parcel.readInt() == 0) null else parcel.readInt()
            val wfColor = if (parcel.readInt() == 0) null else parcel.readInt()
            return LegendBlockModel(elements, description, color, wfColor)
        }

        override fun newArray(size: Int): Array<LegendBlockModel?> {
            return arrayOfNulls(size)
        }
    }
}
