/*
 * Copies an ObservationModel into a CurrentWeatherModel, turning numbers into strings and building
 * resource-style names. Every field is read through its own null-checked chain from the
 * observation or its display block. A missing observation, display, unit, wind or weather code
 * therefore leaves only the fields that depend on it null. The download time is the one field with
 * a non-null fallback: 0 when the local time is absent or does not parse.
 */
package app.observation;

import com.rensavel.android.common.model.TimeModel;
import com.rensavel.android.features.weather.common.model.WeatherCode;
import com.rensavel.android.features.weather.common.model.Wind;
import com.rensavel.android.features.weather.observation.model.Observation;
import com.rensavel.android.features.weather.observation.model.ObservationDisplay;
import com.rensavel.android.features.weather.observation.model.ObservationModel;
import com.rensavel.android.features.weather.observation.model.ObservationUnit;
import com.rensavel.weathereyeandroid.core.model.data.CurrentWeatherModel;

import app.weather.display.ForecastImageUrlBuilder;

import app.time.TimeUtil;

public final class CurrentWeatherMapper {
    public final CurrentWeatherModel toCurrentWeather(ObservationModel observationModel) {
        TimeModel time;
        Integer temperature;
        Integer feelsLike;
        WeatherCode weatherCode;
        ObservationUnit unit;
        Integer relativeHumidity;
        // Starts from a freshly constructed model and fills it through the setters below; any
        // field not set here keeps whatever the constructor gives it.
        CurrentWeatherModel currentWeatherModel = new CurrentWeatherModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194303, null);
        Observation observation = observationModel.getObservation();
        // The local time string goes through parseMillisOrNull. A null at any step, or a null
        // parse result, becomes 0L on the next line.
        Long downloadTime = TimeUtil.instance.parseMillisOrNull((observation == null || (time = observation.getTime()) == null) ? null : time.getLocal());
        currentWeatherModel.setDownloadTime(downloadTime != null ? downloadTime.longValue() : 0L);
        Observation observation2 = observationModel.getObservation();
        String humidity = null;
        String temperatureText = (observation2 == null || (temperature = observation2.getTemperature()) == null) ? null : temperature.toString();
        currentWeatherModel.setTemperature(temperatureText);
        Observation observation3 = observationModel.getObservation();
        String feelsLikeText = (observation3 == null || (feelsLike = observation3.getFeelsLike()) == null) ? null : feelsLike.toString();
        currentWeatherModel.setFeelsLike(feelsLikeText);
        Observation observation4 = observationModel.getObservation();
        String text = (observation4 == null || (weatherCode = observation4.getWeatherCode()) == null) ? null : weatherCode.getText();
        currentWeatherModel.setCondition(text);
        ObservationDisplay display = observationModel.getDisplay();
        String temperatureUnit = (display == null || (unit = display.getUnit()) == null) ? null : unit.getTemperature();
        // A present unit gains a degree sign, so "C" becomes "°C"; an absent unit stays null
        // rather than becoming a bare "°".
        currentWeatherModel.setTemperatureUnit(temperatureUnit == null ? null : "°" + temperatureUnit);
        Observation observation5 = observationModel.getObservation();
        // The icon number is read once and feeds both the icon URL and the icon name below.
        Integer icon = (observation5 == null || (weatherCode = observation5.getWeatherCode()) == null) ? null : weatherCode.getIcon();
        ForecastImageUrlBuilder forecastImageUrlBuilder = ForecastImageUrlBuilder.INSTANCE;
        ObservationDisplay display2 = observationModel.getDisplay();
        // The URL comes from the display's image base and the icon number; either may be null here
        // and is passed to buildIconUrlFromBase as is.
        currentWeatherModel.setWeatherIconUrl(forecastImageUrlBuilder.buildIconUrlFromBase(display2 == null ? null : display2.getImageBaseUrl(), icon));
        // Icon 12 becomes "wxicon12"; no icon leaves the field null.
        currentWeatherModel.setIcon(icon == null ? null : "wxicon" + icon);
        Observation observation6 = observationModel.getObservation();
        String bgImage = (observation6 == null || (weatherCode = observation6.getWeatherCode()) == null) ? null : weatherCode.getBgImage();
        // A background key such as "rain" becomes "bg_dynamicwx_rain", the same prefix
        // ObservationDisplayMapper uses when resolving a background drawable.
        currentWeatherModel.setWeatherType(bgImage != null ? "bg_dynamicwx_" + bgImage : null);
        Observation observation7 = observationModel.getObservation();
        // The whole TimeModel is kept alongside the parsed download time.
        currentWeatherModel.setTimeModel(observation7 == null ? null : observation7.getTime());
        Observation observation8 = observationModel.getObservation();
        // Wind is read once, and speed, direction and gust each become null when it is missing.
        // Speed and gust are turned into strings, while the direction string is stored unchanged
        // as the direction icon.
        Wind wind = observation8 == null ? null : observation8.getWind();
        Integer speed = wind == null ? null : wind.getSpeed();
        currentWeatherModel.setWindSpeed(speed == null ? null : speed.toString());
        currentWeatherModel.setWindDirectionIcon(wind == null ? null : wind.getDirection());
        Integer gust = wind == null ? null : wind.getGust();
        currentWeatherModel.setWindGust(gust == null ? null : gust.toString());
        ObservationDisplay display3 = observationModel.getDisplay();
        // The wind unit is stored on its own and is not appended to the speed or gust text.
        String windUnit = (display3 == null || (unit = display3.getUnit()) == null) ? null : unit.getWind();
        currentWeatherModel.setWindUnit(windUnit);
        Observation observation9 = observationModel.getObservation();
        // Humidity stays null unless a relative humidity is present; 65 becomes "65", with no
        // unit.
        if (observation9 != null && (relativeHumidity = observation9.getRelativeHumidity()) != null) {
            humidity = relativeHumidity.toString();
        }
        currentWeatherModel.setHumidity(humidity);
        return currentWeatherModel;
    }
}
