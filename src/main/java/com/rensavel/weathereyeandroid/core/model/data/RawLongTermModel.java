/*
 * Raw rain and snow amounts for one long-term entry, which LongTermsModel's accumulation methods
 * sum; unknown JSON keys are ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RawLongTermModel {

    /**
     * Stays null when "Rain" is absent, including in the empty instance that getRawData creates;
     * the totals skip such nulls.
     */
    @JsonProperty(value = "Rain")
    private Double rain;
    @JsonProperty(value = "Snow")
    private Double snow;

    public RawLongTermModel() {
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
