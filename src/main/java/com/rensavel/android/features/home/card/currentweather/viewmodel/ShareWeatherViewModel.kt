/*
 * Flattens a location and its current weather observation into a parcelable snapshot of nullable
 * strings, an optional location type and a required weather type. The secondary constructor copies
 * fields from LocationModel and ObservationViewModel. writeToParcel and CREATOR.createFromParcel
 * must handle fields in the same order.
 */
package com.rensavel.android.features.home.card.currentweather.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.location.model.LocationType
import com.rensavel.android.features.weather.observation.model.ObservationViewModel

data class ShareWeatherViewModel(
    val locationName: String?,
    val countryCode: String?,
    val placeCode: String?,
    val locationType: LocationType?,
    val conditionIconUrl: String?,
    val temperature: String?,
    val unit: String?,
    val feelsLike: String?,
    val condition: String?,
    val weatherType: String
) : Parcelable {
    /**
     * weatherType is filled from the observation's backgroundKey, not from its condition.
     */
    constructor(
        locationModel: LocationModel,
        observationViewModel: ObservationViewModel
    ) : this(
        locationModel.name,
        locationModel.countryCode,
        locationModel.placeCode,
        locationModel.type,
        observationViewModel.weatherIconUrl,
        observationViewModel.temperature,
        observationViewModel.temperatureUnit,
        observationViewModel.feelsLike,
        observationViewModel.condition,
        observationViewModel.backgroundKey
    )

    companion object CREATOR : Parcelable.Creator<ShareWeatherViewModel> {

        // Reads in exactly the order writeToParcel writes, so adding, removing or reordering a
        // field on one side only shifts every later value.
        override fun createFromParcel(parcel: Parcel) = ShareWeatherViewModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // a leading flag tells whether the location type was written
            when (parcel.readInt()) {
                // For a non-zero flag the name is read back and resolved with valueOf, which
                // throws if it matches no LocationType constant.
                0 -> null
                else -> LocationType.valueOf(parcel.readString()!!)
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!
        )

        // Returns an array of nulls for the caller to fill.
        override fun newArray(size: Int): Array<ShareWeatherViewModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(locationName)
        out.writeString(countryCode)
        out.writeString(placeCode)
        // Writes 0 alone for a null type, or 1 followed by the enum name, matching what
        // createFromParcel expects.
        when (locationType) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeString(locationType.name)
            }
        }
        out.writeString(conditionIconUrl)
        out.writeString(temperature)
        out.writeString(unit)
        out.writeString(feelsLike)
        out.writeString(condition)
        out.writeString(weatherType)
    }
}
