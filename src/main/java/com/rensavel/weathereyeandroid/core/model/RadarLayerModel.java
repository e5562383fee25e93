/*
 * Holds one entry with an icon, a period, a temperature and a temperature unit, all kept as
 * strings. Jackson reads them from capitalised keys and skips unknown keys.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @category Model object for the radar information from the webservice
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RadarLayerModel {


    /**
     * Each field stays null when its key is missing from the JSON.
     */
    @JsonProperty("Icon")
    private String icon;

    @JsonProperty("Period")
    private String period;

    /**
     * The temperature is text, not a number, and carries no unit of its own. Callers pair it with
     * temperatureUnit and must parse it themselves before computing with it.
     */
    @JsonProperty("Temperature")
    private String temperature;

    @JsonProperty("TemperatureUnit")
    private String temperatureUnit;

    public String getIcon() {
        return icon;
    }

    public String getPeriod() {
        return period;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }
}
