/*
 * Lists the kinds of settings location entry; toString gives each constant's camel-case label
 * instead of its enum name.
 */
package com.rensavel.weathereyeandroid.unified.model.settings

enum class SettingsLocationType(private val stringRepresentation: String) {
    ALL_LOCATIONS("allLocations"),
    FOLLOW_ME("followMe"),
    LOCATION("location");

    override fun toString() = stringRepresentation
}
