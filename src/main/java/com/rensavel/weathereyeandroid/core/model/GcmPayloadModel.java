/*
 * Represents a push notification payload as read from JSON: alert, badge and sound strings plus a
 * nested data object that becomes a GcmPayloadDataModel. Unknown keys are ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class GcmPayloadModel {

    @JsonProperty("alert")
    private String alert;

    @JsonProperty("badge")
    private String badge;

    /**
     * A payload without a data object leaves this null, so callers must check it before reading
     * the place code or type.
     */
    @JsonProperty("data")
    private GcmPayloadDataModel gcmPayloadData;

    @JsonProperty("sound")
    private String sound;

    public String getAlert() {
        return alert;
    }

    public String getBadge() {
        return badge;
    }

    public GcmPayloadDataModel getGcmPayloadData() {
        return gcmPayloadData;
    }

    public String getSound() {
        return sound;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setGcmPayloadData(GcmPayloadDataModel gcmPayloadData) {
        this.gcmPayloadData = gcmPayloadData;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
