package com.rensavel.weathereyeandroid.core.model.data

import com.rensavel.android.features.settings.model.Unit

/**
 * A forecast row's precipitation: rain and snow as display texts with their amounts, the chance
 * of precipitation, and the unit the amounts are in (null for metric).
 */
interface PrecipitationModel {
    var rain: String?
    var rainValue: Double?
    var snow: String?
    var snowValue: Double?
    var pop: String
    var unit: Unit?
}
