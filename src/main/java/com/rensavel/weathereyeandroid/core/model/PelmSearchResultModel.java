/*
 * Holds one search response: a list of profiles plus a status code and status text, filled by
 * Jackson, which skips JSON keys it does not know. As an ExpirableModel it also keeps a download
 * time and a refresh interval, and isFresh combines the two against the current clock.
 * Availability is kept as a string and turned back into an Availability value each time it is
 * read. Callers are expected to set the download time when the data arrives; until then the model
 * never counts as fresh.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PelmSearchResultModel extends ExpirableModel {

    @JsonProperty("profile")
    private List<PelmSearchProfileModel> profiles;

    @JsonProperty("StatusCode")
    private String statusCode;

    @JsonProperty("StatusText")
    private String statusText;

    @JsonProperty("downloadTime")
    private long downloadTime;

    @JsonProperty("refreshTime")
    private long refreshTime;

    private String availability;

    /**
     * Builds and stores an empty list the first time it finds none, so callers never get null.
     * Items they add to that list stay on the model.
     */
    public List<PelmSearchProfileModel> getProfiles() {
        if (profiles == null) {
            profiles = new ArrayList<PelmSearchProfileModel>();
        }

        return profiles;
    }

    public void setProfiles(List<PelmSearchProfileModel> profiles) {
        this.profiles = profiles;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    @Override
    public boolean isFresh() {
        // Takes refreshTime as seconds (hence the factor of 1000) and downloadTime as epoch
        // milliseconds. For example, downloadTime 1,000,000 with refreshTime 60 stays fresh until
        // the clock passes 1,060,000 ms. A downloadTime of 0 means nothing was ever downloaded, so
        // the result is false whatever the refresh time.
        return (downloadTime != 0) && (((getRefreshTime() * 1000) + downloadTime) > (new Date()).getTime());
    }

    @Override
    public long getDownloadTime() {
        return downloadTime;
    }

    @Override
    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    @Override
    public long getRefreshTime() {
        return refreshTime;
    }

    @Override
    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    @Override
    public Availability getAvailability() {
        // The stored string is parsed again on every call. When no value has been stored, Active
        // is the default.
        if (availability != null) {
            return Availability.createFromString(availability);
        }

        return Availability.Active;
    }

    @Override
    public void setAvailability(Availability availability) {
        // A null argument is stored as the name of Inactive, so a cleared availability reads back
        // through createFromString rather than falling to the Active default.
        Availability a = (availability == null) ? Availability.Inactive : availability;
        this.availability = a.toString();
    }
}
