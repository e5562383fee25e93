/*
 * Maps one current-conditions JSON object onto an ExpirableModel subtype, binding each capitalized
 * JSON key to a field through @JsonProperty. Almost every value is kept as the String it arrives
 * as, with no parsing, so callers must do any numeric conversion. The nested RawData object is
 * bound to a RawCurrentWeatherModel. getRawData creates and stores an empty one when none was set,
 * so it never returns null.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.rensavel.weathereyeandroid.core.model.data.RawCurrentWeatherModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.WeatherEyeAndroid.core.model.ExpirableModel;

/**
 * Keys in the JSON that have no matching field are ignored, so responses carrying extra members
 * still deserialize.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CurrentWeatherModel extends ExpirableModel {

	@JsonProperty("AnimationKey")
	private String animationKey;

	@JsonProperty("Ceiling")
	private String ceiling;

	@JsonProperty("Condition")
	private String condition;

	@JsonProperty("ConditionType")
	private String conditionType;

	@JsonProperty("FeelsLike")
	private String feelsLike;

	@JsonProperty("Humidity")
	private String humidity;

	@JsonProperty("Icon")
	private String icon;

	@JsonProperty("PrecipType")
	private String precipType;

	@JsonProperty("Pressure")
	private String pressure;

	/**
	 * Filled from the nested RawData object when present; null until then, which getRawData hides
	 * from callers.
	 */
	@JsonProperty("RawData")
	private RawCurrentWeatherModel rawData;

	@JsonProperty("Sunrise")
	private String sunrise;

	@JsonProperty("Sunset")
	private String sunset;

	/**
	 * Temperature and its unit come as separate strings and are not combined or converted here.
	 */
	@JsonProperty("Temperature")
	private String temperature;

	@JsonProperty("TemperatureUnit")
	private String temperatureUnit;

	@JsonProperty("Visibility")
	private String visibility;

	@JsonProperty("WeatherType")
	private String weatherType;

	@JsonProperty("WindDirectionIcon")
	private String windDirectionIcon;

	@JsonProperty("WindGust")
	private String windGust;

	@JsonProperty("WindSpeed")
	private String windSpeed;

	public String getAnimationKey() {
		return animationKey;
	}

	public String getCeiling() {
		return ceiling;
	}

	public String getCondition() {
		return condition;
	}

	public String getConditionType() {
		return conditionType;
	}

	public String getFeelsLike() {
		return feelsLike;
	}

	public String getHumidity() {
		return humidity;
	}

	public String getIcon() {
		return icon;
	}

	public String getPrecipType() {
		return precipType;
	}

	public String getPressure() {
		return pressure;
	}

	public RawCurrentWeatherModel getRawData() {
		// Creates an empty instance on first access and keeps it, so repeated calls return the
		// same object and changes made to it persist. After setRawData(null), the next call
		// creates a fresh empty one.
		if (rawData == null)
			rawData = new RawCurrentWeatherModel();

		return rawData;
	}

	public String getSunrise() {
		return sunrise;
	}

	public String getSunset() {
		return sunset;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getTemperatureUnit() {
		return temperatureUnit;
	}

	public String getVisibility() {
		return visibility;
	}

	public String getWeatherType() {
		return weatherType;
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

	public void setAnimationKey(String animationKey) {
		this.animationKey = animationKey;
	}

	public void setCeiling(String ceiling) {
		this.ceiling = ceiling;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setConditionType(String conditionType) {
		this.conditionType = conditionType;
	}

	public void setFeelsLike(String feelsLike) {
		this.feelsLike = feelsLike;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setPrecipType(String precipType) {
		this.precipType = precipType;
	}

	public void setPressure(String pressure) {
		this.pressure = pressure;
	}

	public void setRawData(RawCurrentWeatherModel rawData) {
		this.rawData = rawData;
	}

	public void setSunrise(String sunrise) {
		this.sunrise = sunrise;
	}

	public void setSunset(String sunset) {
		this.sunset = sunset;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setTemperatureUnit(String temperatureUnit) {
		this.temperatureUnit = temperatureUnit;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public void setWeatherType(String weatherType) {
		this.weatherType = weatherType;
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
