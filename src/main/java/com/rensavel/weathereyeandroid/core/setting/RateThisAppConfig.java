/*
 * Holds the rate-this-app settings read from JSON: an enabled flag, three period values, a visit
 * count and a SimpleWorkFlowItem for the popup. Each field has a plain getter and setter with no
 * range checks, so values reach callers exactly as the JSON or a setter gave them. Fields missing
 * from the JSON keep Java defaults, false for enabled and 0 for the numbers.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RateThisAppConfig {

    @JsonProperty("enabled")
    private boolean enabled;
    @JsonProperty("reminderPeriod")
    private int reminderPeriod;
    @JsonProperty("reviewPeriod")
    private int reviewPeriod;
    @JsonProperty("visitCount")
    private int visitCount;
    @JsonProperty("reviewPeriodUponRefusal")
    private int reviewPeriodUponRefusal;
    /**
     * Left null when the JSON has no displayPopup object, so getDisplayPopup then returns null.
     */
    @JsonProperty("displayPopup")
    private SimpleWorkFlowItem displayPopup;

    public RateThisAppConfig() {
        super();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getReminderPeriod() {
        return reminderPeriod;
    }

    public int getReviewPeriod() {
        return reviewPeriod;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getReviewPeriodUponRefusal() {
        return reviewPeriodUponRefusal;
    }

    public SimpleWorkFlowItem getDisplayPopup() {
        return displayPopup;
    }

    public void setDisplayPopup(SimpleWorkFlowItem displayPopup) {
        this.displayPopup = displayPopup;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setReminderPeriod(int reminderPeriod) {
        this.reminderPeriod = reminderPeriod;
    }

    public void setReviewPeriod(int reviewPeriod) {
        this.reviewPeriod = reviewPeriod;
    }

    public void setReviewPeriodUponRefusal(int reviewPeriodUponRefusal) {
        this.reviewPeriodUponRefusal = reviewPeriodUponRefusal;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }


}
