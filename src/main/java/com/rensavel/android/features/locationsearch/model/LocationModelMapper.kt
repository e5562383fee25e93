/*
 * Converts location search responses into lists of LocationModel, with one inner list for each
 * profile, and uses the profile's name to choose the location type. There are two overloads: one
 * for the plain search result and one for the data-code lookup result. Both return an empty list
 * when profile is null, and both treat a null location list as empty. The search path builds its
 * search code with getSearchCode and copies every field directly. The data-code path takes its
 * names from the first name entry and fills some fields with fixed values.
 */
package com.rensavel.android.features.locationsearch.model

import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.location.model.LocationType

object LocationModelMapper {

    fun convertToLocationModels(locationSearchResultModel: LocationSearchResultModel): List<List<LocationModel>> {
        if (locationSearchResultModel.profile == null) return emptyList()

        // The null check just above is what keeps this non-null assertion from throwing.
        return locationSearchResultModel.profile!!.map { profile ->
            (profile.location ?: emptyList()).map { pelmLocation ->
                LocationModel().apply {
                    dataCode = pelmLocation.dataCode
                    searchCode = getSearchCode(pelmLocation)
                    type = getLocationType(profile.name)
                    // True exactly when getSearchCode puts dataCode into the middle segment.
                    isPointCast = pelmLocation.code != pelmLocation.dataCode
                    name = pelmLocation.name
                    adCountryProv = pelmLocation.adCountryProv
                    adLocation = pelmLocation.adLocation
                    latitude = pelmLocation.latitude
                    longitude = pelmLocation.longitude
                    provCode = pelmLocation.provCode
                    countryCode = pelmLocation.countryCode
                    provName = pelmLocation.provName
                    countryName = pelmLocation.countryName
                    postalCode = pelmLocation.postalCode
                    placeCode = pelmLocation.code
                    countyName = pelmLocation.countyName
                    countyCode = pelmLocation.countyCode
                    countryDisplayCode = pelmLocation.countryDisplayCode
                    friendlyURL = pelmLocation.friendlyURL
                    timeZoneOlson = pelmLocation.timeZoneOlson
                    timeZoneOffset = pelmLocation.timeZoneOffset
                    // Only this overload sets gridIndex; the data-code path leaves it unset.
                    gridIndex = pelmLocation.gridIndex
                }
            }
        }
    }

    fun convertToLocationModels(dataCodeLocationSearchResultModel: DataCodeLocationSearchResultModel): List<List<LocationModel>> {
        if (dataCodeLocationSearchResultModel.profile == null) return emptyList()

        return dataCodeLocationSearchResultModel.profile!!.map { profile ->
            (profile.location ?: emptyList()).map { pelmLocation ->
                LocationModel().apply {
                    // Both codes come from code, so this path never flags a point cast.
                    dataCode = pelmLocation.code
                    // Always has the same shape getSearchCode gives when code equals dataCode and
                    // there is no postal code, e.g. code "X1" gives "X1__".
                    searchCode = "${pelmLocation.code}__"
                    type = getLocationType(profile.name)
                    isPointCast = false
                    // Name, province, country, county and friendly URL all come from the first
                    // name entry only, so a null or empty name list leaves them all null.
                    name = pelmLocation.name?.firstOrNull()?.name
                    adCountryProv = pelmLocation.adCountryProv
                    adLocation = pelmLocation.adLocation
                    latitude = pelmLocation.latitude
                    longitude = pelmLocation.longitude
                    provCode = pelmLocation.provCode
                    countryCode = pelmLocation.countryCode
                    provName = pelmLocation.name?.firstOrNull()?.provName
                    countryName = pelmLocation.name?.firstOrNull()?.countryName
                    postalCode = ""
                    placeCode = pelmLocation.code
                    countyName = pelmLocation.name?.firstOrNull()?.countyName
                    countyCode = ""
                    countryDisplayCode = pelmLocation.countryDisplayCode
                    friendlyURL = pelmLocation.name?.firstOrNull()?.friendlyURL
                    timeZoneOlson = pelmLocation.timeZoneOlson
                    timeZoneOffset = pelmLocation.timeZoneOffset
                }
            }
        }
    }

    // Builds "code_dataCode_postalCode"; dataCode is left empty when it equals code.
    private fun getSearchCode(pelmLocation: LocationSearchResultLocation): String {
        return pelmLocation.run {
            // Example: code "A", dataCode "B", postalCode "P" gives "A_B_P", while code and
            // dataCode both "A" give "A__P".
            if (postalCode != null) {
                if (code != dataCode)
                    "$code" + "_" + "$dataCode" + "_" + "$postalCode"
                else
                    "$code" + "__" + "$postalCode"
            } else {
                // Without a postal code the trailing underscore stays, e.g. "A_B_" or "A__", so
                // the segment count does not change.
                if (code != dataCode)
                    "$code" + "_" + "$dataCode" + "_"
                else
                    "$code" + "__"
            }
        }
    }

    private fun getLocationType(locationType: String?): LocationType {
        // Any unlisted or null profile name falls back to City.
        return when (locationType) {
            "city" -> LocationType.City
            "park" -> LocationType.Park
            "ski" -> LocationType.Ski
            "school" -> LocationType.School
            "airport" -> LocationType.Airport
            else -> LocationType.City
        }
    }
}
