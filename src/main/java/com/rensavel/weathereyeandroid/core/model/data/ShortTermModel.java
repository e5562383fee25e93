/*
 * One short-term forecast entry: ForecastModel's fields plus airport delay details, namely a
 * description, a style string and a colour object. Jackson fills all of them and ignores unknown
 * keys.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.rensavel.weathereyeandroid.core.model.data.ColorModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShortTermModel extends ForecastModel {

    //For airport delay
    @JsonProperty(value = "AirportDelayDescription")
    private String airportDelayDescription;
    /**
     * The style is kept as text as sent; nothing here checks it against a fixed set of values.
     */
    @JsonProperty(value = "AirportDelayStyle")
    private String airportDelayStyle;
    /**
     * The JSON key "AirportDelayColor" feeds the field and accessors named colorModel, so
     * searching for the JSON key will not find the getter. The field is null when the key is
     * absent.
     */
    @JsonProperty(value = "AirportDelayColor")
    private ColorModel colorModel;

    public ShortTermModel() {
    }

    public String getAirportDelayDescription() {
        return airportDelayDescription;
    }

    public String getAirportDelayStyle() {
        return airportDelayStyle;
    }

    public ColorModel getColorModel() {
        return colorModel;
    }

    public void setAirportDelayDescription(String airportDelayDescription) {
        this.airportDelayDescription = airportDelayDescription;
    }

    public void setAirportDelayStyle(String airportDelayStyle) {
        this.airportDelayStyle = airportDelayStyle;
    }

    public void setColorModel(ColorModel colorModel) {
        this.colorModel = colorModel;
    }
}
