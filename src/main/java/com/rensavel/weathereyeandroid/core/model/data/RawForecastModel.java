/*
 * Raw numeric rain and snow amounts read from the "Rain" and "Snow" keys and kept as boxed
 * Doubles; unknown keys are ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RawForecastModel {

    /**
     * This is null when the key is absent or JSON null, so an unknown amount is distinct from 0.0.
     */
    @JsonProperty(value = "Rain")
    private Double rain;
    @JsonProperty(value = "Snow")
    private Double snow;

    public RawForecastModel() {
    }

    public Double getRain() {
        return rain;
    }

    public Double getSnow() {
        return snow;
    }

    public void setRain(Double rain) {
        this.rain = rain;
    }

    public void setSnow(Double snow) {
        this.snow = snow;
    }
}
