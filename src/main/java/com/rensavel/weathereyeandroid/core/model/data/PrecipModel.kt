package com.rensavel.weathereyeandroid.core.model.data

import com.rensavel.android.features.settings.model.Unit

/**
 * The precipitation of one half of a day (day or night) of a long-term forecast cell.
 */
data class PrecipModel(
    override var unit: Unit?,
    override var rain: String?,
    override var rainValue: Double?,
    override var snow: String?,
    override var snowValue: Double?,
    override var pop: String
) : PrecipitationModel
