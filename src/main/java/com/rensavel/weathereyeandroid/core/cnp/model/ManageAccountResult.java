/*
 * Response of a manage-account call, holding the per-action results listed under the key Results.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageAccountResult {

    @JsonProperty(value = "Results")
    List<ManageAccountActionResult> results;


    /**
     * Walks the results in order and returns the UserSecurity of the first entry that has one. It
     * returns null when results is null or empty, or when no entry carries one. For example, with
     * entries [none, token A, token B] it returns A.
     */
    public AuthenticateAccountResult getAuthenticateAccountParam() {
        if(results != null) {
            for (ManageAccountActionResult result : results) {
                if(result.getUserSecurity() != null) {
                    return result.getUserSecurity();
                }
            }
        }

        return null;
    }

    public List<ManageAccountActionResult> getResults() {
        return results;
    }

    public void setResults(List<ManageAccountActionResult> results) {
        this.results = results;
    }
}
