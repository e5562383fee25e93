/*
 * Turns current weather and a location into an ongoing-notification model. Missing text becomes an
 * empty string or a dash. Temperature appears twice: as a degree-suffixed string, and as a signed
 * key such as "neg_3". If the temperature is not an integer, the error is logged and passed to the
 * injected handler, and the signed key stays null. Wind direction, unit and gust are shown only
 * when a wind speed is present.
 */
package app.notification;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.notification.model.OnGoingNotificationModel;
import com.rensavel.weathereyeandroid.core.model.data.CurrentWeatherModel;

import app.core.log.Logger2;
import app.time.StringUtils2;
import app.time.TimeUtil;
import app.weather.WeatherTypeMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class OnGoingNotificationMapper {
    /**
     * Receives any NumberFormatException from temperature parsing, and mapping continues after it
     * returns.
     */
    private final Function1 exceptionHandler;

    public OnGoingNotificationMapper(Function1 mExceptionHandler) {
        Intrinsics.checkNotNullParameter(mExceptionHandler, "mExceptionHandler");
        this.exceptionHandler = mExceptionHandler;
    }

    public OnGoingNotificationModel toNotificationModel(CurrentWeatherModel currentWeatherModel, LocationModel location, boolean isForDaylightSavingTime) {
        Intrinsics.checkNotNullParameter(currentWeatherModel, "currentWeatherModel");
        Intrinsics.checkNotNullParameter(location, "location");
        String condition = currentWeatherModel.getCondition();
        if (condition == null) {
            condition = "";
        }
        String strFormatTemperature = formatTemperature(currentWeatherModel);
        String signedTemperature = null;
        // parseInt accepts only whole numbers. A temperature of "12.5" throws, so the signed key
        // is null while the formatted text still reads "12.5°".
        try {
            String temperature = currentWeatherModel.getTemperature();
            if (temperature != null) {
                signedTemperature = COMPANION.formatSignedValue(Integer.parseInt(temperature));
            }
        } catch (NumberFormatException exception) {
            String temperature2 = currentWeatherModel.getTemperature();
            Logger2.getInstance().errorWithThrowable("OnGoingNotificationMapper", "Failed to convert " + temperature2 + " to int.", exception);
            this.exceptionHandler.invoke(exception);
        }
        // Direction is kept only when both speed and direction are non-blank, so a blank speed
        // hides it and gives "".
        String windDirection = isNullOrBlank(currentWeatherModel.getWindSpeed()) || isNullOrBlank(currentWeatherModel.getWindDirectionIcon()) ? "" : currentWeatherModel.getWindDirectionIcon();
        if (windDirection == null) {
            windDirection = "";
        }
        String windUnit = isNullOrBlank(currentWeatherModel.getWindSpeed()) || isNullOrBlank(currentWeatherModel.getWindUnit()) ? "" : currentWeatherModel.getWindUnit();
        if (windUnit == null) {
            windUnit = "";
        }
        // Gust falls back to "-" rather than "". For example, speed "10" with a null gust yields
        // "-".
        String windGust = isNullOrBlank(currentWeatherModel.getWindGust()) || isNullOrBlank(currentWeatherModel.getWindSpeed()) ? "-" : currentWeatherModel.getWindGust();
        if (windGust == null) {
            windGust = "-";
        }
        int iconCode = WeatherTypeMapper.toIconCode(currentWeatherModel.getWeatherType());
        String locationName = formatLocationName(location);
        // A null formatted time becomes "", and the daylight-saving flag goes to the formatter
        // unchanged.
        String time = TimeUtil.Companion.formatWeekdayDateTime(currentWeatherModel.getDownloadTime(), isForDaylightSavingTime);
        if (time == null) {
            time = "";
        }
        // Feels-like, wind speed and humidity become "-" when null or empty, while the icon URL is
        // passed through as is.
        return new OnGoingNotificationModel(iconCode, currentWeatherModel.getWeatherIconUrl(), strFormatTemperature, signedTemperature, orDash(currentWeatherModel.getFeelsLike()), condition, locationName, time, orDash(currentWeatherModel.getWindSpeed()), windDirection, windGust, windUnit, orDash(currentWeatherModel.getHumidity()));
    }

    private String formatTemperature(CurrentWeatherModel currentWeatherModel) {
        if (StringUtils2.isNotEmpty(currentWeatherModel.getTemperature())) {
            // Appends the degree sign (char 176), so "21" becomes "21°".
            return currentWeatherModel.getTemperature() + (char) 176;
        } else {
            return "-";
        }
    }
    private String formatLocationName(LocationModel item) {
        String country = item.getCountryCode();
        // For country codes "CA" and "US", a present province code replaces the country code,
        // giving for example "Toronto, ON". If the province code is empty, the country code is
        // kept.
        if (Intrinsics.areEqual(country, "CA") || Intrinsics.areEqual(country, "US")) {
            if (StringUtils2.isNotEmpty(item.getProvCode())) {
                country = item.getProvCode();
            }
            return item.getName() + ", " + country;
        } else {
            // Other countries show only the name, and a null name becomes "".
            String n = item.getName();
            return n == null ? "" : n;
        }
    }

    private String orDash(String value) {
        // Whitespace-only strings count as present here, unlike in isNullOrBlank.
        return value == null || value.length() == 0 ? "-" : value;
    }

    private boolean isNullOrBlank(String value) {
        return value == null || StringsKt.isBlank(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The prefix carries the sign and the digits are the absolute value: 7 gives "pos_7", -3
         * gives "neg_3", and 0 counts as positive, giving "pos_0".
         */
        public final String formatSignedValue(int value) {
            String sign = value >= 0 ? "pos_" : "neg_";
            return sign + Math.abs(value);
        }
    }

    public static final Companion COMPANION = new Companion(null);
}
