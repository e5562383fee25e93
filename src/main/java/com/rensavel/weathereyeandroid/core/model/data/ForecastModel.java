/*
 * Maps one forecast-period JSON object onto a bean, binding each capitalized key to a field
 * through @JsonProperty and implementing PrecipitationModel for the rain and snow accessors. Most
 * values stay as received strings. Rain and snow each have a text field and a boxed Double value,
 * and the Double stays null when its key is absent. The nested RawData object is bound to
 * RawForecastModel, which getRawData creates on demand so it is never null. Unlike
 * CurrentWeatherModel, this class does not extend ExpirableModel.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unrecognized JSON keys are skipped, so new server fields do not break deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForecastModel implements PrecipitationModel {
	@JsonProperty("Condition")
	private String condition;

	@JsonProperty("Daylight")
	private String daylight;

	@JsonProperty("FeelsLike")
	private String feelsLike;

	@JsonProperty("FullPeriod")
	private String fullPeriod;

	@JsonProperty("Humidity")
	private String humidity;

	/**
	 * The JSON key is Icon but the Java field is iconCode, so the getter and setter names differ
	 * from the wire name.
	 */
	@JsonProperty("Icon")
	private String iconCode;

	@JsonProperty("Period")
	private String period;

	@JsonProperty("PeriodDay")
	private String periodDay;

	@JsonProperty("PeriodId")
	private String periodId;

	/**
	 * Kept as a string exactly as received; nothing here parses it as a number.
	 */
	@JsonProperty("Pop")
	private String pop;

	@JsonProperty("Rain")
	private String rain;

	/**
	 * Boxed Double, so a missing RainValue key leaves null rather than 0.0; callers must check
	 * before unboxing.
	 */
	@JsonProperty("RainValue")
	private Double rainValue;

	@JsonProperty("RawData")
	private RawForecastModel rawData;

	@JsonProperty("Snow")
	private String snow;

	/**
	 * Also boxed and null when absent, the same as rainValue.
	 */
	@JsonProperty("SnowValue")
	private Double snowValue;

	@JsonProperty("Temperature")
	private String temperature;

	/**
	 * Held alongside temperature and temperatureUnit as its own string; no relation between the
	 * three is enforced here.
	 */
	@JsonProperty("TemperatureDegree")
	private String temperatureDegree;

	@JsonProperty("TemperatureUnit")
	private String temperatureUnit;

	@JsonProperty("WindDirectionIcon")
	private String windDirectionIcon;

	@JsonProperty("WindGust")
	private String windGust;

	@JsonProperty("WindSpeed")
	private String windSpeed;

	public String getCondition() {
		return condition;
	}

	public String getDaylight() {
		return daylight;
	}

	public String getFeelsLike() {
		return feelsLike;
	}

	public String getFullPeriod() {
		return fullPeriod;
	}

	public String getHumidity() {
		return humidity;
	}

	public String getIconCode() {
		return iconCode;
	}

	public String getPeriod() {
		return period;
	}

	public String getPeriodDay() {
		return periodDay;
	}

	public String getPeriodId() {
		return periodId;
	}

	public String getPop() {
		return pop;
	}

	/**
	 * The rain and snow accessors implement PrecipitationModel, so code typed to that interface
	 * reads and writes these same fields.
	 */
	@Override
	public String getRain() {
		return rain;
	}

	@Override
	public Double getRainValue() {
		return rainValue;
	}

	/**
	 * Same lazy creation as in CurrentWeatherModel: the first call on a null field stores a new
	 * empty RawForecastModel, and later calls return that same instance.
	 */
	public RawForecastModel getRawData() {
		if (rawData == null)
			rawData = new RawForecastModel();

		return rawData;
	}

	@Override
	public String getSnow() {
		return snow;
	}

	@Override
	public Double getSnowValue() {
		return snowValue;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getTemperatureDegree() {
		return temperatureDegree;
	}

	public String getTemperatureUnit() {
		return temperatureUnit;
	}

	public String getWindDirectionIcon() {
		return windDirectionIcon;
	}

	public String getWindGust() {
		return windGust;
	}

	public String getWindSpeed() {
		return windSpeed;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setDaylight(String daylight) {
		this.daylight = daylight;
	}

	public void setFeelsLike(String feelsLike) {
		this.feelsLike = feelsLike;
	}

	public void setFullPeriod(String fullPeriod) {
		this.fullPeriod = fullPeriod;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public void setIconCode(String iconCode) {
		this.iconCode = iconCode;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPeriodDay(String periodDay) {
		this.periodDay = periodDay;
	}

	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	public void setPop(String pop) {
		this.pop = pop;
	}

	@Override
	public void setRain(String rain) {
		this.rain = rain;
	}

	@Override
	public void setRainValue(Double rainValue) {
		this.rainValue = rainValue;
	}

	/**
	 * Passing null here is allowed; the next getRawData call then replaces it with a new empty
	 * instance.
	 */
	public void setRawData(RawForecastModel rawData) {
		this.rawData = rawData;
	}

	@Override
	public void setSnow(String snow) {
		this.snow = snow;
	}

	@Override
	public void setSnowValue(Double snowValue) {
		this.snowValue = snowValue;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setTemperatureDegree(String temperatureDegree) {
		this.temperatureDegree = temperatureDegree;
	}

	public void setTemperatureUnit(String temperatureUnit) {
		this.temperatureUnit = temperatureUnit;
	}

	public void setWindDirectionIcon(String windDirectionIcon) {
		this.windDirectionIcon = windDirectionIcon;
	}

	public void setWindGust(String windGust) {
		this.windGust = windGust;
	}

	public void setWindSpeed(String windSpeed) {
		this.windSpeed = windSpeed;
	}
}
