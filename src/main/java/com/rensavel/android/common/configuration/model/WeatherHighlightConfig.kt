/*
 * Holds one on/off flag keyed cfg_weatherHighlights, off unless set.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey

@SerialKey(key = "cfg_weatherHighlights")
data class WeatherHighlightConfig(val enabled: Boolean = false)
