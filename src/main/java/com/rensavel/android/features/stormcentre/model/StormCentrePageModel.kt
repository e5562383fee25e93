/*
 * Carries a page URL and optional alert list across a Parcel. writeToParcel writes the URL, then a
 * 1/0 null flag, then the count and each alert; Creator reads in the same order, so both sides
 * must change together.
 */
package com.rensavel.android.features.stormcentre.model

import android.os.Parcel
import android.os.Parcelable
import com.rensavel.android.features.alerts.model.AlertModel
import kotlin.jvm.JvmField

data class StormCentrePageModel(
    val pageUrl: String,
    val alerts: List<AlertModel>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageUrl)
        // For alerts [a, b] the parcel holds 1, 2, a, b; a null list writes only 0.
        alerts?.let { alerts ->
            dest.writeInt(1);
            dest.writeInt(alerts.size);
            for (alert in alerts) {
                alert.writeToParcel(dest, 0);
            }
        }?: run {
            dest.writeInt(0);
        }
    }

    class Creator : Parcelable.Creator<StormCentrePageModel> {
        override fun createFromParcel(source: Parcel): StormCentrePageModel {
            // Non-null assertion throws if the URL slot was null.
            val pageUrl = source.readString()!!;
            var alerts: MutableList<AlertModel>? = null
            // Zero flag restores null, not an empty list.
            if (source.readInt() != 0) {
                val n = source.readInt()
                alerts = ArrayList<AlertModel>(n)
                for (i in 0 until n) {
                    alerts.add(AlertModel.CREATOR.createFromParcel(source))
                }
            }
            return StormCentrePageModel(pageUrl, alerts)
        }

        override fun newArray(size: Int): Array<StormCentrePageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StormCentrePageModel> = Creator()
    }

}
