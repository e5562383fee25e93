package com.rensavel.weathereyeandroid.unified.model.weatherdetail

/**
 * The pages of the weather detail screen, in tab order: the detail screen stores the ordinal in its
 * arguments and uses it as the page index (WeatherDetailTabsFactory builds the tabs in this order).
 */
enum class WeatherDetailEventType {
    WEATHER_DETAIL_EVENT_HOURLY,
    WEATHER_DETAIL_EVENT_SHORT_TERM,
    WEATHER_DETAIL_EVENT_14_DAYS,
    WEATHER_DETAIL_EVENT_HISTORICAL;

    companion object {
        /** The type at that ordinal; an ordinal out of range gives the first page, hourly. */
        @JvmStatic
        fun fromInt(value: Int): WeatherDetailEventType = entries.getOrElse(value) { WEATHER_DETAIL_EVENT_HOURLY }
    }
}
