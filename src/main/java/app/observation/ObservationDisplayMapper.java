/*
 * Converts an ObservationModel into what the observation screen shows: a view model for the main
 * card and a list of detail rows. Separate lists hold the sunrise and sunset rows and yesterday's
 * high and low. buildDisplay is the main entry; it pairs the result of viewModel with five detail
 * rows. Each row builder starts a fresh ObservationDetailItemModel, reads the observation and
 * display units on its own, and sets a visible flag that is true only when the values it needs are
 * present. The context is used only to resolve background drawables, and the time provider only to
 * measure how old the observation is.
 */
package app.observation;

import android.content.Context;

import com.rensavel.android.common.model.TimeModel;
import com.rensavel.android.features.weather.common.model.WeatherCode;
import com.rensavel.android.features.weather.common.model.Wind;
import com.rensavel.android.features.weather.observation.model.DiadSunriseSunsetModel;
import com.rensavel.android.features.weather.observation.model.Observation;
import com.rensavel.android.features.weather.observation.model.ObservationDetailItemModel;
import com.rensavel.android.features.weather.observation.model.ObservationDetailItemType;
import com.rensavel.android.features.weather.observation.model.ObservationDisplay;
import com.rensavel.android.features.weather.observation.model.ObservationModel;
import com.rensavel.android.features.weather.observation.model.ObservationUnit;
import com.rensavel.android.features.weather.observation.model.ObservationViewModel;
import com.rensavel.android.features.weather.observation.model.Pressure;
import com.rensavel.android.features.weather.observation.model.YesterdayHighLowTemperature;

import au.s_2;

import app.weather.display.ForecastImageUrlBuilder;
import app.weather.display.WindDirectionMapper;

import ex.m_2;

import java.util.List;

import res.DrawableRes;
import res.ErrorCode;

import app.di4.ResourceUtils;

import app.core.TimeProvider;

import app.time.TimeUtil;

import kotlin.Pair;
import zt.z_2;

/**
 * Holds no state beyond the two injected collaborators, which are set once in the constructor.
 */
public final class ObservationDisplayMapper {
    /**
     * Shared instance of the empty Companion holder, created through its marker constructor with
     * null.
     */
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final TimeProvider timeProvider;

    public ObservationDisplayMapper(Context context, TimeProvider timeProvider) {
        this.context = context;
        this.timeProvider = timeProvider;
    }

    /**
     * Ceiling row: the data is the ceiling number followed directly by the unit label, so 3000 and
     * "ft" give "3000ft". The string is built even when either part is null; in those cases the
     * visible flag is false. The flag also requires m_2.x to return false for the label.
     */
    private final ObservationDetailItemModel ceilingItem(ObservationModel model) {
        ObservationDetailItemModel observationDetailItemModel = new ObservationDetailItemModel(ObservationDetailItemType.CEILING, 0, 0, 0, null, null, false, 126, null);
        Observation observation = model.getObservation();
        Integer ceiling = observation != null ? observation.getCeiling() : null;
        ObservationDisplay display = model.getDisplay();
        String unitLabel = null;
        ObservationUnit unit;
        if (display != null && (unit = display.getUnit()) != null) {
            unitLabel = unit.getCeiling();
        }
        observationDetailItemModel.setIconResourceId(DrawableRes.ceilingIcon);
        observationDetailItemModel.setTitleResourceId(ErrorCode.ceilingTitle);
        observationDetailItemModel.setDataString(ceiling + unitLabel);
        observationDetailItemModel.setVisible((ceiling == null || unitLabel == null || m_2.x(unitLabel)) ? false : true);
        return observationDetailItemModel;
    }

    // Default-argument bridge: timeOnly falls back to false when bit 4 of the mask is set
    public static Pair buildDisplay$default(ObservationDisplayMapper observationDisplayMapper, ObservationModel observationModel, boolean use12H, boolean timeOnly, int mask, Object handler) {
        if ((mask & 4) != 0) {
            timeOnly = false;
        }
        return observationDisplayMapper.buildDisplay(observationModel, use12H, timeOnly);
    }

    /**
     * Humidity row, built the same way as the ceiling row from relative humidity and its unit
     * label, so 65 and "%" give "65%".
     */
    private final ObservationDetailItemModel humidityItem(ObservationModel model) {
        ObservationDetailItemModel observationDetailItemModel = new ObservationDetailItemModel(ObservationDetailItemType.HUMIDITY, 0, 0, 0, null, null, false, 126, null);
        Observation observation = model.getObservation();
        Integer relativeHumidity = observation != null ? observation.getRelativeHumidity() : null;
        ObservationDisplay display = model.getDisplay();
        String unitLabel = null;
        ObservationUnit unit;
        if (display != null && (unit = display.getUnit()) != null) {
            unitLabel = unit.getRelativeHumidity();
        }
        observationDetailItemModel.setIconResourceId(DrawableRes.humidityIcon);
        observationDetailItemModel.setTitleResourceId(ErrorCode.humidityTitle);
        observationDetailItemModel.setDataString(relativeHumidity + unitLabel);
        observationDetailItemModel.setVisible((relativeHumidity == null || unitLabel == null || m_2.x(unitLabel)) ? false : true);
        return observationDetailItemModel;
    }

    /**
     * Age of the observation. minutesSince takes the provider's current time and the UTC string,
     * and the Long result is passed with 0L through ru.j_2.e before being narrowed to int. Returns
     * null when the observation, its time, the UTC string or the minutesSince result is missing.
     */
    private final Integer timeOffset(ObservationModel model) {
        TimeModel time;
        Observation observation = model.getObservation();
        String utc = null;
        if (observation != null && (time = observation.getTime()) != null) {
            utc = time.getUtc();
        }
        if (utc != null) {
            Long minutesSince = TimeUtil.instance.minutesSince(this.timeProvider.getCurrentTimeMillis(), utc);
            if (minutesSince != null) {
                // The cast to int keeps only the low 32 bits of the long result.
                return Integer.valueOf((int) ru.j_2.e(minutesSince, 0L));
            }
        }
        return null;
    }

    /**
     * Pressure row: the value is a Double, so 1013.0 with "hPa" gives "1013.0hPa"; unlike the
     * visibility row, it is not trimmed to a whole number.
     */
    private final ObservationDetailItemModel pressureItem(ObservationModel model) {
        ObservationDetailItemModel observationDetailItemModel = new ObservationDetailItemModel(ObservationDetailItemType.PRESSURE, 0, 0, 0, null, null, false, 126, null);
        Observation observation = model.getObservation();
        Pressure currentPressure;
        Double value = (observation != null && (currentPressure = observation.getPressure()) != null) ? currentPressure.getValue() : null;
        ObservationDisplay display = model.getDisplay();
        String unitLabel = null;
        ObservationUnit unit;
        if (display != null && (unit = display.getUnit()) != null) {
            unitLabel = unit.getPressure();
        }
        observationDetailItemModel.setIconResourceId(DrawableRes.pressureIcon);
        observationDetailItemModel.setTitleResourceId(ErrorCode.pressureTitle);
        WindDirectionMapper windDirectionMapper = WindDirectionMapper.INSTANCE;
        Observation trendObservation = model.getObservation();
        Pressure pressure = trendObservation != null ? trendObservation.getPressure() : null;
        // The pressure trend key comes from a second lookup of the observation and is mapped
        // through mapCodeToResId to the data's left drawable. A missing pressure passes null to
        // that mapper.
        observationDetailItemModel.setDataDrawableLeftId(windDirectionMapper.mapCodeToResId(pressure != null ? pressure.getTrendKey() : null));
        observationDetailItemModel.setDataString(value + unitLabel);
        observationDetailItemModel.setVisible((value == null || unitLabel == null || m_2.x(unitLabel)) ? false : true);
        return observationDetailItemModel;
    }

    /**
     * Sunrise row: visible only when both the raw sunrise string and its formatted form are
     * non-empty. Otherwise it is returned hidden, with no icon, title or data set here.
     */
    private final ObservationDetailItemModel sunriseItem(DiadSunriseSunsetModel model, boolean use12H) {
        ObservationDetailItemModel observationDetailItemModel = new ObservationDetailItemModel(ObservationDetailItemType.SUNRISE, 0, 0, 0, null, null, false, 126, null);
        // formatTimeOnly receives the negation of use12H, while formatTime and formatDateTime in
        // viewModel receive use12H unchanged.
        String formattedTime = TimeUtil.instance.formatTimeOnly(model.getSunrise(), !use12H);
        CharSequence sunrise = model.getSunrise();
        if (!(sunrise == null || sunrise.length() == 0)) {
            if (!(formattedTime == null || formattedTime.length() == 0)) {
                observationDetailItemModel.setIconResourceId(DrawableRes.sunriseIcon);
                observationDetailItemModel.setTitleResourceId(ErrorCode.sunriseTitle);
                observationDetailItemModel.setDataString(formattedTime);
                observationDetailItemModel.setVisible(true);
                return observationDetailItemModel;
            }
        }
        observationDetailItemModel.setVisible(false);
        return observationDetailItemModel;
    }

    /**
     * Sunset row, applying the same checks and formatting as the sunrise row to the sunset string.
     */
    private final ObservationDetailItemModel sunsetItem(DiadSunriseSunsetModel model, boolean use12H) {
        ObservationDetailItemModel observationDetailItemModel = new ObservationDetailItemModel(ObservationDetailItemType.SUNSET, 0, 0, 0, null, null, false, 126, null);
        String formattedTime = TimeUtil.instance.formatTimeOnly(model.getSunset(), !use12H);
        CharSequence sunset = model.getSunset();
        if (!(sunset == null || sunset.length() == 0)) {
            if (!(formattedTime == null || formattedTime.length() == 0)) {
                observationDetailItemModel.setIconResourceId(DrawableRes.sunsetIcon);
                observationDetailItemModel.setTitleResourceId(ErrorCode.sunsetTitle);
                observationDetailItemModel.setDataString(formattedTime);
                observationDetailItemModel.setVisible(true);
                return observationDetailItemModel;
            }
        }
        observationDetailItemModel.setVisible(false);
        return observationDetailItemModel;
    }

    private final ObservationDetailItemModel visibilityItem(ObservationModel model) {
        ObservationDetailItemModel observationDetailItemModel = new ObservationDetailItemModel(ObservationDetailItemType.VISIBILITY, 0, 0, 0, null, null, false, 126, null);
        Observation observation = model.getObservation();
        Double visibility = observation != null ? observation.getVisibility() : null;
        ObservationDisplay display = model.getDisplay();
        String unitLabel = null;
        ObservationUnit unit;
        if (display != null && (unit = display.getUnit()) != null) {
            unitLabel = unit.getVisibility();
        }
        observationDetailItemModel.setIconResourceId(DrawableRes.visibilityIcon);
        observationDetailItemModel.setTitleResourceId(ErrorCode.visibilityTitle);
        // Whole values are shown without a decimal part
        observationDetailItemModel.setDataString((visibility != null && Math.floor(visibility.doubleValue()) == visibility.doubleValue()) ? (int) visibility.doubleValue() + unitLabel : visibility + unitLabel);
        observationDetailItemModel.setVisible((visibility == null || unitLabel == null || m_2.x(unitLabel)) ? false : true);
        return observationDetailItemModel;
    }

    /**
     * Wind row: the data joins speed, unit and compass direction, so 15, "km/h" and "NW" give
     * "15km/h NW". The sub-data holds the gust with the same unit, such as "25km/h". The icon
     * comes from the direction through mapCompassPointToResId.
     */
    private final ObservationDetailItemModel windItem(ObservationModel model) {
        ObservationDetailItemModel observationDetailItemModel = new ObservationDetailItemModel(ObservationDetailItemType.WIND, 0, 0, 0, null, null, false, 126, null);
        Observation observation = model.getObservation();
        Wind wind;
        Integer speed = (observation != null && (wind = observation.getWind()) != null) ? wind.getSpeed() : null;
        ObservationDisplay display = model.getDisplay();
        ObservationUnit unit;
        Integer gust = null;
        String windUnit = (display == null || (unit = display.getUnit()) == null) ? null : unit.getWind();
        Observation directionObservation = model.getObservation();
        String direction = (directionObservation != null && (wind = directionObservation.getWind()) != null) ? wind.getDirection() : null;
        observationDetailItemModel.setIconResourceId(WindDirectionMapper.INSTANCE.mapCompassPointToResId(direction));
        observationDetailItemModel.setTitleResourceId(ErrorCode.windTitle);
        observationDetailItemModel.setDataString(speed + windUnit + " " + direction);
        Observation gustObservation = model.getObservation();
        if (gustObservation != null && (wind = gustObservation.getWind()) != null) {
            gust = wind.getGust();
        }
        observationDetailItemModel.setSubDataString(gust + windUnit);
        // Visibility depends only on speed, unit and direction, so a missing gust does not hide
        // the row.
        observationDetailItemModel.setVisible((speed == null || windUnit == null || m_2.x(windUnit) || direction == null || m_2.x(direction)) ? false : true);
        return observationDetailItemModel;
    }

    /**
     * Yesterday row: shown only when both maximum and minimum exist, with data such as "31/22" for
     * a high of 31 and a low of 22.
     */
    private final ObservationDetailItemModel yesterdayItem(YesterdayHighLowTemperature model) {
        ObservationDetailItemModel observationDetailItemModel = new ObservationDetailItemModel(ObservationDetailItemType.YESTERDAY, 0, 0, 0, null, null, false, 126, null);
        if (model.getMaximum() != null && model.getMinimum() != null) {
            observationDetailItemModel.setIconResourceId(DrawableRes.yesterdayIcon);
            observationDetailItemModel.setTitleResourceId(ErrorCode.yesterdayTitle);
            Integer maximum = model.getMaximum();
            Integer minimum = model.getMinimum();
            observationDetailItemModel.setDataString(maximum + "/" + minimum);
            observationDetailItemModel.setVisible(true);
            return observationDetailItemModel;
        }
        observationDetailItemModel.setVisible(false);
        return observationDetailItemModel;
    }

    /**
     * Returns the sunrise and sunset rows in that order, including hidden rows, as the list s_2.p
     * builds from them.
     */
    public final List<ObservationDetailItemModel> sunItems(DiadSunriseSunsetModel model, boolean use12H) {
        return s_2.p(new ObservationDetailItemModel[]{sunriseItem(model, use12H), sunsetItem(model, use12H)});
    }

    /**
     * Builds the main card. Missing text fields fall back to "-", while the overlay, background
     * name and temperature unit fall back to an empty string. The observation is read once, but
     * each nested field is looked up again where it is needed.
     */
    public final ObservationViewModel viewModel(ObservationModel model, boolean use12H, boolean timeOnly) {
        TimeModel time;
        WeatherCode weatherCode;
        Wind wind;
        ObservationUnit unit;
        Observation observation = model.getObservation();
        int observationDrawable = DrawableRes.observationDrawable;
        String bgImage = (observation != null && (weatherCode = observation.getWeatherCode()) != null) ? weatherCode.getBgImage() : null;
        Context context = this.context;
        String windUnit = null;
        // The background resource is resolved by name from the weather code's background key, such
        // as "bg_dynamicwx_rain". Without a key, the lookup is skipped and the default background
        // is used.
        int backgroundId = bgImage != null ? ResourceUtils.getBackgroundId(context, "bg_dynamicwx_" + bgImage) : DrawableRes.defaultBackground;
        ObservationDisplay iconDisplay = model.getDisplay();
        // The icon URL combines the display's image base with the weather code's icon number;
        // either may be null and is passed to buildIconUrlFromBase as is.
        String iconUrl = ForecastImageUrlBuilder.INSTANCE.buildIconUrlFromBase(iconDisplay != null ? iconDisplay.getImageBaseUrl() : null, (observation != null && (weatherCode = observation.getWeatherCode()) != null) ? weatherCode.getIcon() : null);
        String overlay = (observation != null && (weatherCode = observation.getWeatherCode()) != null) ? weatherCode.getOverlay() : null;
        // A missing overlay becomes an empty string rather than "-".
        if (overlay == null) {
            overlay = "";
        }
        String bgImage2 = (observation != null && (weatherCode = observation.getWeatherCode()) != null) ? weatherCode.getBgImage() : null;
        String backgroundName = bgImage2 == null ? null : "bg_dynamicwx_" + bgImage2;
        if (backgroundName == null) {
            backgroundName = "";
        }
        Integer feelsLike = observation != null ? observation.getFeelsLike() : null;
        String feelsLikeText = feelsLike != null ? feelsLike.toString() : null;
        if (feelsLikeText == null) {
            feelsLikeText = "-";
        }
        String text = (observation != null && (weatherCode = observation.getWeatherCode()) != null) ? weatherCode.getText() : null;
        if (text == null) {
            text = "-";
        }
        Integer temperature = observation != null ? observation.getTemperature() : null;
        String temperatureText = temperature != null ? temperature.toString() : null;
        if (temperatureText == null) {
            temperatureText = "-";
        }
        String temperatureUnit = "";
        ObservationDisplay temperatureDisplay = model.getDisplay();
        // The unit is read a second time through the display after these null checks, and only a
        // non-null temperature unit gains the degree sign.
        if (temperatureDisplay != null && (unit = temperatureDisplay.getUnit()) != null && unit.getTemperature() != null) {
            temperatureUnit = "°" + model.getDisplay().getUnit().getTemperature();
        }
        String local = (observation != null && (time = observation.getTime()) != null) ? time.getLocal() : null;
        // timeOnly chooses between a time-only and a date-time format of the local time string.
        // Only the date-time result is replaced by an empty string when null, so with timeOnly the
        // time text may stay null.
        String timeText = timeOnly ? TimeUtil.instance.formatTime(local, use12H) : TimeUtil.instance.formatDateTime(local, use12H);
        if (!timeOnly && timeText == null) {
            timeText = "";
        }
        // Minutes since the observation, or null when they cannot be worked out; unlike the text
        // fields, this value gets no default.
        Integer timeOffset = timeOffset(model);
        Integer speed = (observation != null && (wind = observation.getWind()) != null) ? wind.getSpeed() : null;
        String windSpeedText = speed != null ? speed.toString() : null;
        if (windSpeedText == null) {
            windSpeedText = "-";
        }
        String direction = (observation != null && (wind = observation.getWind()) != null) ? wind.getDirection() : null;
        if (direction == null) {
            direction = "-";
        }
        ObservationDisplay display = model.getDisplay();
        if (display != null && (unit = display.getUnit()) != null) {
            windUnit = unit.getWind();
        }
        if (windUnit == null) {
            windUnit = "-";
        }
        Integer gust = (observation != null && (wind = observation.getWind()) != null) ? wind.getGust() : null;
        String gustText = gust != null ? gust.toString() : null;
        if (gustText == null) {
            gustText = "-";
        }
        Integer relativeHumidity = observation != null ? observation.getRelativeHumidity() : null;
        String humidityText = relativeHumidity != null ? relativeHumidity.toString() : null;
        // Humidity is the last argument and, like the other text fields, falls back to "-".
        return new ObservationViewModel(observationDrawable, backgroundId, iconUrl, overlay, backgroundName, feelsLikeText, text, temperatureText, temperatureUnit, timeText, timeOffset, windSpeedText, direction, windUnit, gustText, humidityText != null ? humidityText : "-");
    }

    /**
     * Wraps the single yesterday row with s_2.e; the row is passed even when it is hidden.
     */
    public final List<ObservationDetailItemModel> yesterdayItems(YesterdayHighLowTemperature model) {
        return s_2.e(yesterdayItem(model));
    }

    /**
     * Main entry: the view model comes first, and the detail rows follow in the order wind,
     * humidity, pressure, visibility, ceiling. z_2.a combines them into the returned Pair. Sun and
     * yesterday rows are not included here; they come from sunItems and yesterdayItems.
     */
    public final Pair buildDisplay(ObservationModel model, boolean use12H, boolean timeOnly) {
        return z_2.a(viewModel(model, use12H, timeOnly), s_2.p(new ObservationDetailItemModel[]{windItem(model), humidityItem(model), pressureItem(model), visibilityItem(model), ceilingItem(model)}));
    }

    /**
     * Holds nothing. The kotlin.jvm.internal.DefaultConstructorMarker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
