/*
 * Holds a single UV observation value: a code string, a description and a Float index, read by
 * Jackson from Code, Description and Index. A missing key leaves its field null.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UvbObservationPeriodModel {
    @JsonProperty("Code")
    private String code;

    @JsonProperty("Description")
    private String description;

    @JsonProperty("Index")
    private Float index;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Float getIndex() {
        return index;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndex(Float index) {
        this.index = index;
    }
}
