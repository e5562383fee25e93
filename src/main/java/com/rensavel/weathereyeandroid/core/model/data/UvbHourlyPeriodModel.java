/*
 * Holds a single hourly UV reading as Jackson reads it: a date string, a description, a Float
 * index and a cloud flag.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UvbHourlyPeriodModel {
    /**
     * Boxed Boolean, so a missing flag stays null; unboxing it directly throws instead of reading
     * as false.
     */
    @JsonProperty("Cloud")
    private Boolean cloud;

    @JsonProperty("Date")
    private String date;

    @JsonProperty("Description")
    private String description;

    /**
     * Float, not Integer, so fractional index values survive.
     */
    @JsonProperty("Index")
    private Float index;

    public Boolean getCloud() {
        return cloud;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public Float getIndex() {
        return index;
    }

    public void setCloud(Boolean cloud) {
        this.cloud = cloud;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndex(Float index) {
        this.index = index;
    }
}
