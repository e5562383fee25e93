package notification2

import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.weathereyeandroid.core.model.data.CurrentWeatherModel

/** Told when a location's current observation has been fetched (null when there is none). */
interface ObservationListener {
    fun onObservationUpdated(location: LocationModel, currentWeather: CurrentWeatherModel?)
}
