package com.rensavel.WeatherEyeAndroid.core.model;

/**
 * Whether a product of a location profile is shown ("Display" in the profile JSON).
 */
public enum DisplayType {
    On, Off
}
