/*
 * Lists the notification kinds, each with the short description that toString returns. enabled
 * maps each kind to its own CnpData check.
 */
package com.rensavel.android.features.cnp.model

import app.cnp.CnpData

enum class NotificationType(private val description: String) {
    PSA_LEGACY("warning"),
    PSA("weather"),
    PSA_NON_WEATHER("nonweather"),
    COLD("windchill"),
    SNOW("snow"),
    TEMP_SWING("temperature"),
    RAIN("rain"),
    LIGHTNING("lightning"),
    HEAT("heat"),
    IMMINENT_PRECIP("precip");

    /**
     * TEMP_SWING prints as temperature, not as its constant name.
     */
    override fun toString() = description

    fun enabled(cnpData: CnpData): Boolean {
        return when (this) {
            // The legacy kind is never reported as enabled, whatever CnpData holds.
            PSA_LEGACY -> false
            PSA -> cnpData.isPsaEnabled()
            PSA_NON_WEATHER -> cnpData.isPsaNonWeatherEnabled()
            HEAT -> cnpData.isHeatEnabled()
            COLD -> cnpData.isColdEnabled()
            RAIN -> cnpData.isRainEnabled()
            LIGHTNING -> cnpData.isLightningEnabled()
            SNOW -> cnpData.isSnowEnabled()
            TEMP_SWING -> cnpData.isTempSwingEnabled()
            // Imminent precipitation also needs a nonzero gridIndex: with gridIndex 0 it is off
            // even when its flag is set.
            IMMINENT_PRECIP -> cnpData.isImminentPrecipEnabled() && cnpData.gridIndex != 0
        }
    }

    companion object
}
