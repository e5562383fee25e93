/*
 * Carries an optional follow-me location plus optional GPS latitude and longitude, serializable
 * with kotlinx.serialization and passable through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order: location, then latitude, then
 * longitude.
 */
package com.rensavel.weathereyeandroid.core.model

import android.os.Parcel
import android.os.Parcelable
import com.rensavel.android.features.location.model.LocationModel
import kotlinx.serialization.Serializable

@Serializable
data class FollowMeModel(
    var followMeLocation: LocationModel? = null,
    var gpsLat: Double? = null,
    var gpsLong: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the object's type and tolerates null, which is why the reader
        // passes a class loader to readParcelable.
        dest.writeParcelable(followMeLocation, flags)
        // Each nullable double is preceded by a presence flag
        if (gpsLat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(gpsLat!!)
        }
        if (gpsLong == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(gpsLong!!)
        }
    }

    class Creator : Parcelable.Creator<FollowMeModel> {
        override fun createFromParcel(parcel: Parcel): FollowMeModel {
            // Kotlin evaluates arguments left to right, so the reads follow the write order; for
            // gpsLat null and gpsLong 2.5 the parcel holds 0, 1, 2.5 and yields null and 2.5.
            return FollowMeModel(
                parcel.readParcelable<LocationModel>(
                    com.rensavel.weathereyeandroid.core.model.FollowMeModel::class.java.classLoader
                ),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<FollowMeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowMeModel> = Creator()
    }
}
