/*
 * Holds one weather warning exactly as Jackson reads it, with thirteen string fields: an id, type,
 * alert type, event type, name, condition, message, discussion, style, icon, logo, a time stamp
 * and an expiration. Unknown JSON keys are skipped and each absent key leaves its field null. Even
 * the time stamp and expiration stay raw strings with no parsing, so any date handling or
 * comparison is up to the caller. This class does not extend ExpirableModel; freshness is tracked
 * on the WarningsModel that holds a list of these. There is no validation, so empty or duplicate
 * ids pass through unchanged.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WarningModel {
    @JsonProperty("Id")
    private String id;
    @JsonProperty("Type")
    private String type;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Icon")
    private String icon;
    @JsonProperty("Style")
    private String style;
    @JsonProperty("Condition")
    private String condition;
    @JsonProperty("Discussion")
    private String discussion;
    @JsonProperty("TimeStamp")
    private String timeStamp;
    @JsonProperty("AlertType")
    private String alertType;
    @JsonProperty("Message")
    private String message;
    /**
     * Kept as sent; this string plays no part in isFresh of the holding WarningsModel, which uses
     * the download time and refresh interval instead.
     */
    @JsonProperty("Expiration")
    private String expiration;
    @JsonProperty("Logo")
    private String logo;
    @JsonProperty("EventType")
    private String eventType;


    public String getAlertType() {
        return alertType;
    }

    public String getCondition() {
        return condition;
    }

    public String getDiscussion() {
        return discussion;
    }

    public String getEventType() {
        return eventType;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getType() {
        return type;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setDiscussion(String discussion) {
        this.discussion = discussion;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}
