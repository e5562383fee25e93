/*
 * Turns an hourly forecast into display-ready rows. For each hour model it reads rain, snow,
 * temperature, time, weather code, feels-like, probability of precipitation and wind. It puts
 * placeholders in place of missing parts and packs the strings and numbers into one
 * HourlyViewModel per hour. Units and the icon URL come from the forecast-wide display block that
 * all hours share. Every time field comes from the hour's local time string together with the
 * caller's French flag.
 */
package app.hourly;

import app.serialization.CountryResolver;
import app.time.TimeUtil;
import app.weather.display.ForecastImageUrlBuilder;
import app.weather.display.UrlSuffixAppender;

import com.rensavel.android.common.model.TimeModel;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.android.features.weather.common.model.ForecastDisplay;
import com.rensavel.android.features.weather.common.model.ForecastUnit;
import com.rensavel.android.features.weather.common.model.Precipitation;
import com.rensavel.android.features.weather.common.model.Temperature;
import com.rensavel.android.features.weather.common.model.WeatherCode;
import com.rensavel.android.features.weather.common.model.Wind;
import com.rensavel.android.features.weather.hourly.model.HourlyModel;
import com.rensavel.android.features.weather.hourly.model.HourlyModels;
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel;

import format.Request2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import resources.DrawableRes;

/**
 * Holds no state, and the conversion is a static method, so callers do not need INSTANCE to use
 * it.
 */
public final class HourlyViewModelMapper {

    public static final HourlyViewModelMapper INSTANCE = new HourlyViewModelMapper();

    private HourlyViewModelMapper() {
    }

    /**
     * Returns a new list with one entry per hour, in input order. A null model list yields an
     * empty list, but a null hourlyModels argument throws NullPointerException at the first
     * getModels call. appLocale is used only for its French flag when formatting labels and dates.
     */
    public static final List toViewModels(final HourlyModels hourlyModels, final CountryResolver appLocale) {
        List result = new ArrayList();
        List<HourlyModel> hours = hourlyModels.getModels();
        if (hours != null) {
            for (HourlyModel hour : hours) {
                Precipitation rain = hour.getRain();
                Double rainValue = rain != null ? rain.getValue() : null;
                String formattedRain;
                // Only a strictly positive amount gets text: 1.2 becomes "1.2" passed along with
                // the forecast's rain unit, while 0.0, a negative value or a missing reading
                // leaves formattedRain null.
                if (rainValue != null && rainValue > 0.0) {
                    UrlSuffixAppender urlSuffixAppender = UrlSuffixAppender.INSTANCE;
                    String rainText = rainValue.toString();
                    ForecastDisplay display = hourlyModels.getDisplay();
                    ForecastUnit unit = display != null ? display.getUnit() : null;
                    formattedRain = urlSuffixAppender.appendSuffixUnlessTrace(rainText, unit != null ? unit.getRain() : null);
                } else {
                    formattedRain = null;
                }

                Precipitation snow = hour.getSnow();
                Double snowValue = snow != null ? snow.getValue() : null;
                String formattedSnow;
                // Same positive-only rule as rain, paired with the snow unit from the shared
                // display block.
                if (snowValue != null && snowValue > 0.0) {
                    UrlSuffixAppender urlSuffixAppender = UrlSuffixAppender.INSTANCE;
                    String snowText = snowValue.toString();
                    ForecastDisplay display = hourlyModels.getDisplay();
                    ForecastUnit unit = display != null ? display.getUnit() : null;
                    formattedSnow = urlSuffixAppender.appendSuffixUnlessTrace(snowText, unit != null ? unit.getSnow() : null);
                } else {
                    formattedSnow = null;
                }

                Temperature temperature = hour.getTemperature();
                Integer temperatureValue = temperature != null ? temperature.getValue() : null;
                String temperatureText = temperatureValue != null ? temperatureValue.toString() : null;
                // A value of 21 becomes "21°"; a missing temperature or value shows "-" instead.
                String temperatureDisplay = temperatureText != null ? temperatureText + "\u00b0" : "-";

                TimeUtil timeUtil = TimeUtil.instance;
                TimeModel time = hour.getTime();
                // All time-derived fields read the same local time string, so a missing TimeModel
                // sends null into each TimeUtil formatter.
                String hourText = timeUtil.formatHour24(time != null ? time.getLocal() : null);
                TimeModel localTime = hour.getTime();
                String localTimeStart = localTime != null ? localTime.getLocal() : null;
                TimeModel labelTime = hour.getTime();
                String dayPeriod = timeUtil.formatHourWithLabel(labelTime != null ? labelTime.getLocal() : null, appLocale.isFrench());
                // Lower-casing uses the fixed Canadian locale, not the device default, so the
                // label's casing does not change with the phone's language; a null label becomes
                // "-".
                String hourLabel = dayPeriod != null ? dayPeriod.toLowerCase(Locale.CANADA) : "-";
                TimeModel dateTime = hour.getTime();
                String dateText = timeUtil.formatDate(dateTime != null ? dateTime.getLocal() : null, appLocale.isFrench());

                // The drawable is always the default icon. The per-hour picture travels in
                // iconUrl, built from the display block and the weather code's icon, either of
                // which may be null.
                int iconRes = DrawableRes.defaultIcon;
                WeatherCode weatherCode = hour.getWeatherCode();
                String iconUrl = ForecastImageUrlBuilder.INSTANCE.buildIconUrl(hourlyModels.getDisplay(), weatherCode != null ? weatherCode.getIcon() : null);

                Integer feelsLike = hour.getFeelsLike();
                String feelsLikeText = feelsLike != null ? feelsLike.toString() : "-";

                Integer pop = hour.getPop();
                ForecastDisplay popDisplay = hourlyModels.getDisplay();
                ForecastUnit popUnit = popDisplay != null ? popDisplay.getUnit() : null;
                String formattedPop = UrlSuffixAppender.INSTANCE.appendSuffixUnlessTrace(
                        pop != null ? pop.toString() : null,
                        popUnit != null ? popUnit.getPop() : null
                );
                // A missing pop reaches the appender as null, and a null result is shown as an
                // empty string.
                String popText = formattedPop == null ? "" : formattedPop;

                Precipitation rainAmountSource = hour.getRain();
                // Unlike formattedRain, the numeric amounts default to 0.0 when absent and are
                // kept even when they are zero or negative.
                Double rainAmount = rainAmountSource != null && rainAmountSource.getValue() != null ? rainAmountSource.getValue() : 0.0;
                Precipitation snowAmountSource = hour.getSnow();
                Double snowAmount = snowAmountSource != null && snowAmountSource.getValue() != null ? snowAmountSource.getValue() : 0.0;

                WeatherCode textCode = hour.getWeatherCode();
                String weatherText = textCode != null && textCode.getText() != null ? textCode.getText() : "";

                ForecastDisplay windDisplay = hourlyModels.getDisplay();
                ForecastUnit windUnitSource = windDisplay != null ? windDisplay.getUnit() : null;
                // Wind fields fall back to empty strings, not "-", when the unit, the wind block
                // or a single component is missing.
                String windUnit = windUnitSource != null && windUnitSource.getWind() != null ? windUnitSource.getWind() : "";

                Wind speedWind = hour.getWind();
                Integer speed = speedWind != null ? speedWind.getSpeed() : null;
                String windSpeed = speed != null ? speed.toString() : "";

                Wind directionWind = hour.getWind();
                String windDirection = directionWind != null && directionWind.getDirection() != null ? directionWind.getDirection() : "";

                Wind gustWind = hour.getWind();
                Integer gust = gustWind != null ? gustWind.getGust() : null;
                String windGust = gust != null ? gust.toString() : "";

                // The numeric hour is parsed back out of the formatted 24-hour text, not read from
                // the time model.
                int hourValue = Request2.parseHour(hourText);

                ForecastDisplay unitDisplay = hourlyModels.getDisplay();
                boolean isMetric = false;
                if (unitDisplay != null) {
                    ForecastUnit forecastUnit = unitDisplay.getUnit();
                    if (forecastUnit != null && forecastUnit.isMetric()) {
                        isMetric = true;
                    }
                }
                // Metric applies only when the display, its unit and the metric flag are all
                // present and true; a forecast with no display block is treated as Imperial.
                Unit unitSystem = isMetric ? Unit.Metric : Unit.Imperial;

                // the mask 6291456 leaves the last two properties at their defaults
                result.add(new HourlyViewModel(localTimeStart, hourLabel, hourText, dateText, iconRes, iconUrl,
                        temperatureDisplay, feelsLikeText, popText, formattedRain, formattedSnow, rainAmount, snowAmount,
                        weatherText, windUnit, windSpeed, windDirection, windGust, hourValue, false, unitSystem,
                        null, null, 6291456, null));
            }
        }
        return result;
    }
}
