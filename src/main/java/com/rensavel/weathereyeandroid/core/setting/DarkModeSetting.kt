/*
 * Dark mode choices whose toString yields the lowercase "off" or "on".
 */
package com.rensavel.weathereyeandroid.core.setting

enum class DarkModeSetting(
    private val stringRepresentation: String
) {
    Off("off"),
    On("on");

    override fun toString(): String = stringRepresentation
}
