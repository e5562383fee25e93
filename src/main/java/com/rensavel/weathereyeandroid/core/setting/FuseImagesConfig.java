/*
 * Extends StaticMapConfig with more JSON-bound string settings and a latitude/longitude pair, each
 * exposed through a plain getter and setter. Unknown JSON keys are ignored.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class FuseImagesConfig extends StaticMapConfig {

    /**
     * The string fields stay null when their key is absent, since none has a default.
     */
    @JsonProperty("base")
    protected String base;

    @JsonProperty("binglogo")
    protected String binglogo;

    @JsonProperty("color")
    protected String color;

    @JsonProperty("hour")
    protected String hour;

    @JsonProperty("lang")
    protected String lang;

    /**
     * This is a primitive double, so it stays 0.0 when absent from the JSON. An unset coordinate
     * therefore cannot be told apart from a real value of zero.
     */
    @JsonProperty("lat")
    protected double lat;

    @JsonProperty("logo")
    protected String logo;

    /**
     * Like lat, this defaults to 0.0 when missing.
     */
    @JsonProperty("lon")
    protected double lon;

    @JsonProperty("nowcast")
    protected String nowcast;

    @JsonProperty("submit")
    protected String submit;

    public String getBase() {
        return base;
    }

    public String getBinglogo() {
        return binglogo;
    }

    public String getColor() {
        return color;
    }

    public String getHour() {
        return hour;
    }

    public String getLang() {
        return lang;
    }

    public double getLat() {
        return lat;
    }

    public String getLogo() {
        return logo;
    }

    public double getLon() {
        return lon;
    }

    public String getNowcast() {
        return nowcast;
    }

    public String getSubmit() {
        return submit;
    }
    
    public void setBase(String base) {
        this.base = base;
    }

    public void setBinglogo(String binglogo) {
        this.binglogo = binglogo;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setNowcast(String nowcast) {
        this.nowcast = nowcast;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }
}
