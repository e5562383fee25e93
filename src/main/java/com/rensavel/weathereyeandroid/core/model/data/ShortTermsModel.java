/*
 * Wraps the list of short-term entries under "ShortTerms" and adds ExpirableModel's behaviour. It
 * also totals rain and snow across the entries, taking the values from their raw data.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.WeatherEyeAndroid.core.model.ExpirableModel;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShortTermsModel extends ExpirableModel {

    @JsonProperty(value = "ShortTerms")
    private List<ShortTermModel> shortTerms;

    public ShortTermsModel() {
    }

    /**
     * When unset, the first call creates and keeps an empty list, so the result is never null and
     * additions to the returned list stay in the model.
     */
    public List<ShortTermModel> getShortTerms() {
        if (shortTerms == null) {
            shortTerms = new ArrayList<ShortTermModel>();
        }
        return shortTerms;
    }

    public void setShortTerms(List<ShortTermModel> shortTerms) {
        this.shortTerms = shortTerms;
    }

    /**
     * Uses the field rather than getShortTerms, so asking for a total never creates the list; a
     * null or empty list returns 0.0. Each entry's raw rain comes from the inherited getRawData,
     * and null values are skipped, so 0.5, null and 1.0 sum to 1.5.
     */
    public Double getRainAccumulation() {
        Double accumulation = 0.0d;

        if (shortTerms == null || shortTerms.isEmpty()) {
            return accumulation;
        }

        for (ShortTermModel item : shortTerms) {
            Double value = item.getRawData().getRain();
            if (value != null) {
                accumulation += value;
            }
        }

        return accumulation;
    }

    /**
     * Mirrors getRainAccumulation for the raw snow values: nulls are skipped, and a null or empty
     * list gives 0.0.
     */
    public Double getSnowAccumulation() {
        Double accumulation = 0.0d;

        if (shortTerms == null || shortTerms.isEmpty()) {
            return accumulation;
        }

        for (ShortTermModel item : shortTerms) {
            Double value = item.getRawData().getSnow();
            if (value != null) {
                accumulation += value;
            }
        }

        return accumulation;
    }

}
