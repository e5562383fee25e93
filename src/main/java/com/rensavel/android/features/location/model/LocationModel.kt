/*
 * Holds one location's codes, names, coordinates, unit preferences and web path, and carries it
 * through two routes: kotlinx serialization, keyed by the SerialName values, and Android parcels,
 * written by writeToParcel and rebuilt by CREATOR. The parcel route has no field tags, so both
 * sides must handle the same fields in the same order. Derived getters turn the raw fields into
 * display and lookup values. These include a combined ad name, a single path segment, an effective
 * location type and non-null unit defaults. Hand-written equals, hashCode and toString replace the
 * ones a data class would generate.
 */
package com.rensavel.android.features.location.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.rensavel.android.features.settings.model.Temperature
import com.rensavel.android.features.settings.model.Unit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Objects

/**
 * Properties without a SerialName, from countyName on, are serialized under their property names.
 * isPointCast also carries a Gson key, so both Gson and kotlinx map it to pointCast.
 */
@Serializable
data class LocationModel(

    @SerialName("DataCode")
    var dataCode: String? = null,

    @SerialName("SearchCode")
    var searchCode: String? = null,

    @SerialName("Type")
    var type: LocationType? = null,

    @SerializedName("pointCast")
    @SerialName("pointCast")
    var isPointCast: Boolean = false,

    @SerialName("ProvCode")
    var provCode: String? = null,

    @SerialName("CountryCode")
    var countryCode: String? = null,

    @SerialName("Name")
    var name: String? = null,

    @SerialName("ProvName")
    var provName: String? = null,

    @SerialName("CountryName")
    var countryName: String? = null,

    @SerialName("PostalCode")
    var postalCode: String? = null,

    @SerialName("AdCountryProv")
    var adCountryProv: String? = null,

    @SerialName("AdLocation")
    var adLocation: String? = null,

    @SerialName("Latitude")
    var latitude: Double? = null,

    @SerialName("Longitude")
    var longitude: Double? = null,

    @SerialName("followMe")
    var isFollowMe: Boolean = false,

    @SerialName("PlaceCode")
    var placeCode: String? = null,

    @SerialName("PostalCodePrizm")
    var prizmCode: String? = null,

    @SerialName("TempUnit")
    var preferredTempUnit: Temperature? = null,

    @SerialName("SystemUnit")
    var preferredSystemUnit: Unit? = null,

    var countyName: String? = null,

    var countyCode: String? = null,

    var countryDisplayCode: String? = null,

    var friendlyURL: String? = null,

    var timeZoneOlson: String? = null,

    var timeZoneOffset: String? = null,

    var gridIndex: Int? = null

) : Parcelable {

    // Read-only alias that returns searchCode unchanged.
    val searchcode: String?
        get() = searchCode

    // Null while gridIndex is null, otherwise its decimal text, for example 42 gives "42".
    val gridIndexForSubscription: String?
        get() = gridIndex?.toString()

    // Joins adLocation and adCountryProv with a hyphen, so "A" and "B" give "A-B". A missing
    // province part leaves just "A", and a null or empty adLocation gives "" whatever the province
    // holds.
    fun getAdLocationName(): String {
        var adLocationName = ""
        if (adLocation.isNullOrEmpty()) {
            return adLocationName
        }
        if (adCountryProv.isNullOrEmpty()) {
            adLocationName = adLocation.orEmpty()
        } else {
            adLocationName = "$adLocation-$adCountryProv"
        }
        return adLocationName
    }

    // Returns one segment of friendlyURL split on "/". For "a/b/c", index 1 gives "b" and index 3
    // gives "". A null or empty friendlyURL also gives "".
    fun getFriendlyURLPart(index: Int): String {
        if (friendlyURL.isNullOrEmpty()) {
            return ""
        }
        val friendlyURLSplit = friendlyURL.orEmpty().split("/")
        // Splitting a non-empty string always yields at least one element, so only the upper bound
        // decides between a segment and "".
        return if (friendlyURLSplit.isNotEmpty() && index < friendlyURLSplit.size) friendlyURLSplit[index] else ""
    }

    // Follow-me wins over point-cast, and both win over the stored type. The result matches type
    // only when neither flag is set, and it is null only when type is null too.
    val locationType: LocationType?
        get() {
            return if (isFollowMe) {
                LocationType.FollowMe
            } else if (isPointCast) {
                LocationType.PointCast
            } else {
                type
            }
        }

    // Missing coordinates become NaN rather than null. NaN compares unequal to every value, itself
    // included, so callers need isNaN to spot it.
    fun latitudeOrNan(): Double = latitude ?: Double.NaN
    fun longitudeOrNan(): Double = longitude ?: Double.NaN

    // Derived from preferredTempUnit, not from preferredSystemUnit. Null or Celcius gives Metric,
    // and any other temperature gives Imperial.
    val nonNullPreferredSystemUnit: Unit
        get() {
            return if (preferredTempUnit == null ||
                preferredTempUnit === Temperature.Celcius
            ) {
                Unit.Metric
            } else {
                Unit.Imperial
            }
        }

    // Celcius is the fallback when no temperature unit is stored.
    val nonNullPreferredTempUnit: Temperature
        get() {
            return preferredTempUnit ?: return Temperature.Celcius
        }


    // Compares every field through friendlyURL, plus the derived ad name. The time zone fields and
    // gridIndex are not compared.
    override fun equals(location: Any?): Boolean {
        if (location !is LocationModel) {
            return false
        }
        val other = location


        // Nullable Doubles compare through equals here, so two NaN-free nulls match and 1.0
        // matches 1.0.
        return dataCode == other.dataCode &&
                searchCode == other.searchCode &&
                type == other.type &&
                isPointCast == other.isPointCast &&
                provCode == other.provCode &&
                countryCode == other.countryCode &&
                name == other.name &&
                provName == other.provName &&
                countryName == other.countryName &&
                postalCode == other.postalCode &&
                adCountryProv == other.adCountryProv &&
                adLocation == other.adLocation &&
                getAdLocationName() == other.getAdLocationName() &&
                latitude == other.latitude &&
                longitude == other.longitude &&
                isFollowMe == other.isFollowMe &&
                placeCode == other.placeCode &&
                prizmCode == other.prizmCode &&
                preferredTempUnit == other.preferredTempUnit &&
                preferredSystemUnit == other.preferredSystemUnit &&
                countyName == other.countyName &&
                countyCode == other.countyCode &&
                countryDisplayCode == other.countryDisplayCode &&
                friendlyURL == other.friendlyURL
    }

    // No file descriptors are written, so the flag mask is 0.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable enum, Double or Int goes out as a 0 or 1 presence flag, followed by its value
    // only when the flag is 1. Strings go out directly, since writeString takes null. Booleans go
    // out as 1 or 0.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dataCode)
        out.writeString(searchCode)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Enums travel by constant name, so renaming a constant breaks parcels that are
            // already written.
            out.writeString(type!!.name)
        }
        out.writeInt(if (isPointCast) 1 else 0)
        out.writeString(provCode)
        out.writeString(countryCode)
        out.writeString(name)
        out.writeString(provName)
        out.writeString(countryName)
        out.writeString(postalCode)
        out.writeString(adCountryProv)
        out.writeString(adLocation)

        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The preceding null check guarantees a value here. The same holds for the later
            // non-null assertions.
            out.writeDouble(latitude!!)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude!!)
        }

        out.writeInt(if (isFollowMe) 1 else 0)
        out.writeString(placeCode)
        out.writeString(prizmCode)

        if (preferredTempUnit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(preferredTempUnit!!.name)
        }

        if (preferredSystemUnit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(preferredSystemUnit!!.name)
        }

        out.writeString(countyName)
        out.writeString(countyCode)
        out.writeString(countryDisplayCode)
        out.writeString(friendlyURL)
        out.writeString(timeZoneOlson)
        out.writeString(timeZoneOffset)
        // gridIndex is the last field written, and createFromParcel reads it last.
        if (gridIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gridIndex!!)
        }
    }

    // Android finds the creator through this static CREATOR field, which JvmField exposes without
    // a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> =
            object : Parcelable.Creator<LocationModel> {
                // Reads the values positionally into the primary constructor, in exactly the order
                // writeToParcel wrote them. Each presence flag is read before its value, so a flag
                // of 0 skips the value read.
                override fun createFromParcel(`in`: Parcel): LocationModel {
                    // valueOf throws IllegalArgumentException when the written name matches no
                    // constant of the current enum.
                    return LocationModel(
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else LocationType.valueOf(`in`.readString()!!),
                        (`in`.readInt() != 0),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readDouble(),
                        if (`in`.readInt() == 0) null else `in`.readDouble(),
                        (`in`.readInt() != 0),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else Temperature.valueOf(
                            `in`.readString()!!
                        ),
                        if (`in`.readInt() == 0) null else Unit.valueOf(`in`.readString()!!),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt()
                    )
                }

                // Gives the framework an all-null array of the requested size for bulk
                // unparceling.
                override fun newArray(size: Int): Array<LocationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    // Hashes the same fields equals compares, the ad name included, and adds gridIndex. Time zone
    // fields are left out.
    override fun hashCode(): Int {
        return Objects.hash(
            dataCode, searchCode, type, isPointCast, provCode,
            countryCode, name, provName, countryName, postalCode,
            adCountryProv, adLocation, getAdLocationName(),
            latitude, longitude, isFollowMe, placeCode, prizmCode,
            preferredTempUnit, preferredSystemUnit, countyName, countyCode,
            countryDisplayCode, friendlyURL, gridIndex
        )
    }

    // Lists the fields along with the derived ad name. Null values print as the text null, and
    // gridIndex appears in quotes even though it is an Int.
    override fun toString(): String {
        return "LocationModel{" +
                "dataCode='" + dataCode + '\'' +
                ", searchCode='" + searchCode + '\'' +
                ", type=" + type +
                ", isPointCast=" + isPointCast +
                ", provCode='" + provCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", name='" + name + '\'' +
                ", provName='" + provName + '\'' +
                ", countryName='" + countryName + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", adCountryProv='" + adCountryProv + '\'' +
                ", adLocation='" + adLocation + '\'' +
                ", adLocationName='" + getAdLocationName() + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", isFollowMe=" + isFollowMe +
                ", placeCode='" + placeCode + '\'' +
                ", prizmCode='" + prizmCode + '\'' +
                ", preferredTempUnit=" + preferredTempUnit +
                ", preferredSystemUnit=" + preferredSystemUnit +
                ", countyName='" + countyName + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", countryDisplayCode='" + countryDisplayCode + '\'' +
                ", friendlyURL='" + friendlyURL + '\'' +
                ", gridIndex='" + gridIndex + '\'' +
                '}'
    }
}
