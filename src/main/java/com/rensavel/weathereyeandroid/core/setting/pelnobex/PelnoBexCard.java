/*
 * Holds one grid card from a pattern file: its type, its weight and free-form string parameters.
 * getSpanCountAtIndex returns the weight as the span count, and unknown keys are ignored.
 */
package com.rensavel.weathereyeandroid.core.setting.pelnobex;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PelnoBexCard {

    @JsonProperty("type")
    String type;

    /**
     * Boxed, so it stays null when the JSON has no "weight" key.
     */
    @JsonProperty("weight")
    Integer weight;

    @JsonProperty("params")
    Map<String, String> params;

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    public Integer getWeight() {
        return weight;
    }

}
