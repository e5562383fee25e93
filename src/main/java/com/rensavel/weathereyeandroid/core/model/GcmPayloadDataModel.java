/*
 * Holds the data section of a push payload, mapping the single-letter JSON keys l and t onto a
 * place code and a type string; other keys are ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class GcmPayloadDataModel {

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
