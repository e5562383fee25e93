/*
 * Plain value holding country code, province code and privacy flag, all defaulted.
 */
package com.rensavel.android.features.geolocation.model

data class UserRegion(
    val countryCode: String = "",
    val provinceCode: String = "",
    val isPrivacyRequired: Boolean = false

)
