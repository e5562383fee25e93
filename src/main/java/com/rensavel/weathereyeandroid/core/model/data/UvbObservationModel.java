/*
 * Pairs a current and an expected UV reading, both of type UvbObservationPeriodModel, with a date
 * string, all read by Jackson from the keys Current, Expected and Date; absent keys leave nulls.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UvbObservationModel {
    @JsonProperty("Current")
    private UvbObservationPeriodModel current;

    @JsonProperty("Date")
    private String date;

    @JsonProperty("Expected")
    private UvbObservationPeriodModel expected;

    public UvbObservationPeriodModel getCurrent() {
        return current;
    }

    public String getDate() {
        return date;
    }

    public UvbObservationPeriodModel getExpected() {
        return expected;
    }

    public void setCurrent(UvbObservationPeriodModel current) {
        this.current = current;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpected(UvbObservationPeriodModel expected) {
        this.expected = expected;
    }
}
