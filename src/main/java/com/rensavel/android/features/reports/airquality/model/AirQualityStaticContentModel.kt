/*
 * Holds static air quality content decoded by kotlinx.serialization from the keys "airQuality",
 * "legend" and "pollution", and flattens it into an Android Parcel by hand. writeToParcel and
 * Creator.createFromParcel must keep the same field order: the color map, then the legend list,
 * then the optional descriptions map. Nested color and legend objects are written inline with no
 * type marker, so the reader rebuilds each one through that class's own CREATOR.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AirQualityStaticContentModel(
    @SerialName("airQuality") val colorHexCodes: Map<String, ColorHexCode>,
    @SerialName("legend") val legendModels: List<AirQualityLegendModel>,
    @SerialName("pollution") val pollutionDescriptions: Map<String, String>? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Each collection is written as its size followed by its entries, so the reader knows how
        // many entries to read back.
        out.writeInt(colorHexCodes.size)
        for ((k, v) in colorHexCodes) {
            out.writeString(k)
            v.writeToParcel(out, flags)
        }
        out.writeInt(legendModels.size)
        for (item in legendModels) item.writeToParcel(out, flags)
        // A 0/1 flag tells a null map from an empty one: null writes only 0, while an empty map
        // writes 1 and then 0.
        if (pollutionDescriptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pollutionDescriptions.size)
            for ((k, value) in pollutionDescriptions) {
                out.writeString(k)
                out.writeString(value)
            }
        }
    }

    class Creator : Parcelable.Creator<AirQualityStaticContentModel> {
        override fun createFromParcel(parcel: Parcel): AirQualityStaticContentModel {
            val colorSize = parcel.readInt()
            val colorHexCodes =
                LinkedHashMap<String, ColorHexCode>(colorSize).apply {
                    repeat(colorSize) {
                        // The map keys are non-null Strings, so parcels produced by writeToParcel
                        // never hold a null here.
                        val k = parcel.readString()!!
                        val v =
                            ColorHexCode.CREATOR.createFromParcel(parcel)
                        put(k, v)
                    }
                }
            val legendSize = parcel.readInt()
            val legendModels =
                ArrayList<AirQualityLegendModel>(legendSize).apply {
                    repeat(legendSize) {
                        add(AirQualityLegendModel.CREATOR.createFromParcel(parcel))
                    }
                }
            val hasDescriptions = parcel.readInt() != 0
            val pollutionDescriptions =
                if (hasDescriptions) {
                    val size = parcel.readInt()
                    LinkedHashMap<String, String>(size).apply {
                        repeat(size) { put(parcel.readString()!!, parcel.readString()!!) }
                    }
                } else {
                    null
                }
            return AirQualityStaticContentModel(
                colorHexCodes,
                legendModels,
                pollutionDescriptions
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AirQualityStaticContentModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AirQualityStaticContentModel> = Creator()
    }
}
