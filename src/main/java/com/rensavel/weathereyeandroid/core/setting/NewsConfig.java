/*
 * Holds a news category and a DataMapsConfig read from JSON; without ignoreUnknown, extra
 * properties follow the ObjectMapper's own configuration.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NewsConfig {

    @JsonProperty("category")
    private String category;

    /**
     * The JSON key adsMaps differs from the field name.
     */
    @JsonProperty("adsMaps")
    private DataMapsConfig googleAdsMaps;

    public String getCategory() {
        return category;
    }

    public DataMapsConfig getGoogleAdsMaps() {
        return googleAdsMaps;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGoogleAdsMaps(DataMapsConfig googleAdsMaps) {
        this.googleAdsMaps = googleAdsMaps;
    }
}
