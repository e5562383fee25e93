/*
 * Wraps the list of long-term entries under "LongTerms" and adds ExpirableModel's behaviour. It
 * also totals rain and snow across all entries, taking the figures from each entry's raw block.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.WeatherEyeAndroid.core.model.ExpirableModel;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LongTermsModel extends ExpirableModel {

    @JsonProperty(value = "LongTerms")
    private List<LongTermModel> longTerms;

    public LongTermsModel() {
    }

    /**
     * Creates the list lazily when unset, so callers never get null and additions to the returned
     * list stay in the model.
     */
    public List<LongTermModel> getLongTerms() {
        if (longTerms == null) {
            longTerms = new ArrayList<LongTermModel>();
        }
        return longTerms;
    }

    public void setLongTerms(List<LongTermModel> longTerms) {
        this.longTerms = longTerms;
    }

    /**
     * Reads the field directly rather than calling getLongTerms, so asking for a total never
     * creates the list; a null or empty list gives 0.0. Entries whose raw rain is null are
     * skipped, so raw rain values of 1.5, null and 2.0 give 3.5. Calling getRawData attaches an
     * empty raw block to any entry that had none.
     */
    public Double getRainAccumulation() {
        Double accumulation = 0.0d;

        if (longTerms == null || longTerms.isEmpty()) {
            return accumulation;
        }

        for (LongTermModel item : longTerms) {
            Double value = item.getRawData().getRain();
            if (value != null) {
                accumulation += value;
            }
        }

        return accumulation;
    }

    /**
     * Same summing as getRainAccumulation, applied to the raw snow values, with nulls skipped and
     * 0.0 for a null or empty list.
     */
    public Double getSnowAccumulation() {
        Double accumulation = 0.0d;

        if (longTerms == null || longTerms.isEmpty()) {
            return accumulation;
        }

        for (LongTermModel item : longTerms) {
            Double value = item.getRawData().getSnow();
            if (value != null) {
                accumulation += value;
            }
        }

        return accumulation;
    }

}
