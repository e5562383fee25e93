/*
 * Holds one weather location: codes, names, coordinates, unit preferences and time zone strings.
 * It is read from JSON through the kotlinx.serialization key names (isPointCast also carries a
 * Gson key) and passed between Android components as a Parcelable. Computed getters derive a
 * combined ad location name, an effective location type, non-null unit fallbacks and URL path
 * segments from the stored fields. equals, hashCode and toString share one field list that leaves
 * out timeZoneOlson and timeZoneOffset. writeToParcel and CREATOR must write and read the fields
 * in exactly the same order.
 */
package com.rensavel.weathereyeandroid.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.rensavel.weathereyeandroid.core.setting.Temperature
import com.rensavel.weathereyeandroid.core.setting.Unit
import java.util.Objects
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.time.StringUtils2 as StringUtils

/**
 * Constructor parameter order matters: CREATOR builds the object by position, so reordering or
 * inserting a parameter silently shifts every later value. The last six properties have no
 * SerialName, so their JSON keys are the property names themselves.
 */
@Serializable
data class LocationModel (
    @SerialName("DataCode")
	var dataCode: String? = null,

    @SerialName("SearchCode")
	var searchCode: String? = null,

    @SerialName("Type")
	var type: LocationType? = null,

    @SerialName("pointCast")
    @SerializedName("pointCast")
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

	var timeZoneOffset: String? = null

) : Parcelable {

	// Ad location joined with the ad country/province as "location-countryProv"
	val adLocationName : String
		get() = if (StringUtils.isEmpty(adLocation)) {
			""
		} else if (StringUtils.isEmpty(adCountryProv)) {
			// Reached only when adLocation is non-empty, so the assertion holds. For example,
			// adLocation "abc" with an empty adCountryProv gives "abc", and with adCountryProv
			// "xy" gives "abc-xy".
			adLocation!!
		} else {
			"$adLocation-$adCountryProv"
		}

	// Lowercase alias of searchCode
	val searchcode: String?
		get() = searchCode

	/**
	 * Splits friendlyURL on "/" and returns the segment at index. A null or empty URL, or an index
	 * past the last segment, gives "". For "a/b/c", index 1 gives "b". A leading slash yields an
	 * empty first segment, so "/a/b" at index 0 gives "".
	 */
	fun getFriendlyURLPart( index : Int ) : String {

		if (StringUtils.isEmpty(friendlyURL)) return ""
		val results = friendlyURL!!.split("/")

		if (results.isNotEmpty() && index < results.size) {
			return results[index]
		}
		return ""
	}

    /**
     * Precedence is followMe, then pointCast, then the stored type, so type is ignored whenever
     * either flag is set.
     */
    val locationType: LocationType?
        get() {
            if (isFollowMe)
                return LocationType.FollowMe

            return if (isPointCast) LocationType.PointCast else type
        }

    /**
     * Returns the non-null preferred system unit
     *
     * @return the non-null preferred system unit
     */
    val nonNullPreferredSystemUnit: Unit
        get() = if (preferredTempUnit != null && preferredTempUnit != Temperature.Celcius)
            /**
             * Derived from preferredTempUnit alone; preferredSystemUnit is never read here. Null
             * or Celcius maps to Metric, and any other temperature maps to Imperial.
             */
            Unit.Imperial
        else
            Unit.Metric



	/**
	 * Returns the non-null preferred Temperature unit
	 *
	 * @return The non-null preferred Temperature unit
	 */
	val nonNullPreferredTempUnit: Temperature
		get() {
            // Null falls back to Celcius, which matches the Metric fallback in
            // nonNullPreferredSystemUnit.
            return preferredTempUnit ?: Temperature.Celcius
		}

	/**
	 * Returns the latitude value, or NaN or if latitude is null
	 * @return the latitude value
	 */
	fun latitudeOrNan(): Double {
		// A missing value becomes NaN, so callers must test with isNaN. Every comparison with NaN,
		// including NaN == NaN, is false.
		return if (latitude != null) latitude!!.toDouble() else Double.NaN
	}

	/**
	 * Returns the longitude value, or NaN if longitude is null
	 * @return  the longitude value
	 */
	fun longitudeOrNan(): Double {
		return if (longitude != null) longitude!!.toDouble() else Double.NaN
	}

	/**
	 * Compares the listed fields but not timeZoneOlson or timeZoneOffset, so two models that
	 * differ only in time zone are equal. adLocationName is computed from adLocation and
	 * adCountryProv, so comparing it adds no extra condition.
	 */
	override fun equals(otherObject: Any?): Boolean {
		if (otherObject !is LocationModel)
			return false

		val other = otherObject as LocationModel?

		return this.dataCode == other!!.dataCode &&
			this.searchCode == other!!.searchCode &&
			this.type == other.type &&
			this.isPointCast == other.isPointCast &&
			this.provCode == other.provCode &&
			this.countryCode == other.countryCode &&
			this.name == other.name &&
			this.provName == other.provName &&
			this.countryName == other.countryName &&
			this.postalCode == other.postalCode &&
			this.adCountryProv == other.adCountryProv &&
			this.adLocation == other.adLocation &&
			this.adLocationName == other.adLocationName &&
			this.latitude == other.latitude &&
			this.longitude == other.longitude &&
			this.isFollowMe == other.isFollowMe &&
			this.placeCode == other.placeCode &&
			this.prizmCode == other.prizmCode &&
			this.preferredTempUnit == other.preferredTempUnit &&
			this.preferredSystemUnit == other.preferredSystemUnit &&
			this.countyName == other.countyName &&
			this.countyCode == other.countyCode &&
			this.countryDisplayCode == other.countryDisplayCode &&
			this.friendlyURL == other.friendlyURL


	}

    /**
     * Hashes the same fields as equals, which keeps equal objects at equal hash codes. Any field
     * added to equals must also be added here.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            dataCode, searchCode, type, isPointCast, provCode, countryCode, name, provName,
            countryName, postalCode, adCountryProv, adLocation, adLocationName, latitude, longitude,
            isFollowMe, placeCode, prizmCode, preferredTempUnit, preferredSystemUnit, countyName,
            countyCode, countryDisplayCode, friendlyURL
        )
    }

    /**
     * Prints the same field list as equals. String fields are wrapped in single quotes, so a null
     * prints as 'null'.
     */
    override fun toString(): String {
        return "LocationModel{" +
        "dataCode='" + dataCode + '\''.toString() +
                ", searchCode='" + searchCode + '\''.toString() +
                ", type=" + type +
                ", isPointCast=" + isPointCast +
                ", provCode='" + provCode + '\''.toString() +
                ", countryCode='" + countryCode + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", provName='" + provName + '\''.toString() +
                ", countryName='" + countryName + '\''.toString() +
                ", postalCode='" + postalCode + '\''.toString() +
                ", adCountryProv='" + adCountryProv + '\''.toString() +
                ", adLocation='" + adLocation + '\''.toString() +
                ", adLocationName='" + adLocationName + '\''.toString() +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", isFollowMe=" + isFollowMe +
                ", placeCode='" + placeCode + '\''.toString() +
                ", prizmCode='" + prizmCode + '\''.toString() +
                ", preferredTempUnit=" + preferredTempUnit +
                ", preferredSystemUnit=" + preferredSystemUnit +
                ", countyName='" + countyName + '\''.toString() +
                ", countyCode='" + countyCode + '\''.toString() +
                ", countryDisplayCode='" + countryDisplayCode + '\''.toString() +
                ", friendlyURL='" + friendlyURL + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
		return 0
	}

	/**
	 * Strings are written directly, including nulls. Nullable enums and doubles are written as a
	 * 1/0 presence flag, followed by the value only when the flag is 1. Enums travel by name.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(dataCode)
		out.writeString(searchCode)
		if (type == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeString(type!!.name)
		}
		// Booleans are encoded as 1 or 0 and read back as "not zero".
		out.writeInt(if (isPointCast) 1 else 0)
		out.writeString(provCode)
		out.writeString(countryCode)
		out.writeString(name)
		out.writeString(provName)
		out.writeString(countryName)
		out.writeString(postalCode)
		out.writeString(adCountryProv)
		out.writeString(adLocation)

		// The flag lets createFromParcel tell a missing coordinate apart from any real double.
		if (latitude == null) {
			out.writeInt(0)
		}
		else{
			out.writeInt(1)
			out.writeDouble(latitude!!)
		}

		if (longitude == null) {
			out.writeInt(0)
		}
		else{
			out.writeInt(1)
			out.writeDouble(longitude!!)
		}

		out.writeInt(if (isFollowMe) 1 else 0)
		out.writeString(placeCode)
		out.writeString(prizmCode)

		// The stored name is read back with Temperature.valueOf, which throws for a name that is
		// not a current constant.
		if (preferredTempUnit == null) {
			out.writeInt(0)
		}
		else{
			out.writeInt(1)
			out.writeString(preferredTempUnit!!.name)
		}

		if (preferredSystemUnit == null) {
			out.writeInt(0)
		}
		else{
			out.writeInt(1)
			out.writeString(preferredSystemUnit!!.name)
		}

		out.writeString(countyName)
		out.writeString(countyCode)
		out.writeString(countryDisplayCode)
		out.writeString(friendlyURL)
		out.writeString(timeZoneOlson)
		out.writeString(timeZoneOffset)
	}


	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LocationModel> = object : Parcelable.Creator<LocationModel> {
			override fun createFromParcel(parcel: Parcel): LocationModel? {
				// Arguments are read in the order writeToParcel wrote them and passed to the
				// constructor by position. Each flag check consumes the int and then reads the
				// value only when the flag was non-zero, keeping the parcel cursor aligned.
				return LocationModel(
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else LocationType.valueOf(parcel.readString()!!),
					parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else Temperature.valueOf(parcel.readString()!!),
					if (parcel.readInt() == 0) null else Unit.valueOf(parcel.readString()!!),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),

				)
			}

			// Returns a null-filled array of the requested size, as the Parcelable.Creator
			// contract expects.
			override fun newArray(size: Int): Array<LocationModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
