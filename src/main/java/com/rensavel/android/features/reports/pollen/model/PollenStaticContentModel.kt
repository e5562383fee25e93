/*
 * Holds legend text, a map from string keys to colour codes and a list of legend ranges, and
 * parcels itself by hand. writeToParcel emits the text, then a counted run of key and colour
 * pairs, then a counted run of ranges. Creator reads back that exact sequence, so both sides must
 * change together.
 */
package com.rensavel.android.features.reports.pollen.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PollenStaticContentModel(
    val legendDescriptionText: String,
    val index: Map<String, ColorHexCode>,
    val legend: List<PollenLegendRangeModel>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(legendDescriptionText)
        // The count tells the reader how many pairs follow; an empty map writes only 0.
        writeInt(index.entries.size)
        index.entries.forEach {
            writeString(it.key)
            it.value.let { colorHexCode -> colorHexCode.writeToParcel(parcel, flags) }
        }
        writeInt(legend.size)
        legend.forEach {
            it.let { pollenLegendRangeModel ->
                pollenLegendRangeModel.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<PollenStaticContentModel> {
        override fun createFromParcel(parcel: Parcel): PollenStaticContentModel {
            // The non-null assertion throws if the parcel holds a null string here.
            val readString = parcel.readString()!!

            val index = mutableMapOf<String, ColorHexCode>()
            val sizeOfIndex = parcel.readInt()
            repeat(sizeOfIndex) {
                index[parcel.readString()!!] = parcelableCreator<ColorHexCode>().createFromParcel(parcel)
            }

            val legend = mutableListOf<PollenLegendRangeModel>()
            val sizeOfLegend = parcel.readInt()
            repeat(sizeOfLegend) {
                legend.add(parcelableCreator<PollenLegendRangeModel>().createFromParcel(parcel))
            }

            return PollenStaticContentModel(readString, index, legend)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int) = Array<PollenStaticContentModel?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollenStaticContentModel> = Creator()
    }
}
