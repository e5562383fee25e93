/*
 * Carries the data part of a push notification, a place code and a type, which Jackson reads from
 * the one-letter JSON keys "l" and "t" and ignores any other key.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushNotificationPayloadDataModel {
    @JsonProperty("l")
    private String placeCode;

    @JsonProperty("t")
    private String type;

    public String getPlaceCode() {
        return placeCode;
    }

    public String getType() {
        return type;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
