/*
 * Temperature scales, each carrying its single-letter unit code, "c" or "f".
 */
package com.rensavel.weathereyeandroid.core.setting

enum class Temperature(
    val unit: String
) {
    Celcius("c"),
    Fahrenheit("f")
}
