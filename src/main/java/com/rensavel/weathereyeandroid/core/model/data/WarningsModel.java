/*
 * Wraps the list of warnings and an "Extended" string from one JSON response, with expiry handling
 * from ExpirableModel. Unknown keys are skipped, and the warning list is created empty on first
 * read if the JSON had none.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.weathereyeandroid.core.model.ExpirableModel;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WarningsModel extends ExpirableModel {
    @JsonProperty("Warnings")
    private List<WarningModel> warnings;
    @JsonProperty("Extended")
    private String extended;

    public String getExtended() {
        return extended;
    }

    /**
     * Builds and stores an empty list when none is set, so a response without "Warnings" reads as
     * zero warnings, never null, and items added to the returned list stay on the model.
     */
    public List<WarningModel> getWarnings() {
        if (warnings == null) {
            warnings = new ArrayList<WarningModel>();
        }

        return warnings;
    }

    public void setExtended(String extended) {
        this.extended = extended;
    }

    public void setWarnings(List<WarningModel> warnings) {
        this.warnings = warnings;
    }
}
