/*
 * Holds one serializable record, keyed by an integer id, that groups a location name, current
 * weather, an alert, a list of hourly entries and an observation.
 */
package com.rensavel.android.features.widget.model

import com.rensavel.android.features.alerts.model.AlertViewModel
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel
import com.rensavel.android.features.weather.observation.model.ObservationModel
import com.rensavel.weathereyeandroid.core.model.data.CurrentWeatherModel
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an empty record can be built first and its mutable fields
 * filled in later.
 */
@Serializable
data class WidgetDataModel(
    var widgetId: Int = 0,
    var locationName: String? = null,
    var currentWeather: CurrentWeatherModel? = null,
    var alertViewModel: AlertViewModel? = null,
    var hourlyViewModels: List<HourlyViewModel>? = null,
    var diadObs: ObservationModel? = null,
)
