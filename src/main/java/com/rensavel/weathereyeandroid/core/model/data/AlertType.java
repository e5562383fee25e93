package com.rensavel.WeatherEyeAndroid.core.model.data;

/**
 * Unknown is declared first, so it has ordinal 0. Reordering the constants changes every ordinal.
 */
public enum AlertType {
    /**
     * Unknown alert type.
     */
    Unknown,

    /**
     * Weather watch situation for the associated location.
     */
    Watch,

    /**
     * Weather warning situation for the associated location.
     */
    Warning;
}
