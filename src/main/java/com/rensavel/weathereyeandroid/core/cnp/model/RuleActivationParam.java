/*
 * Request that sends, for one product, groups of rule ids with the locations they apply to,
 * together with culture, format and a notification token. Callers set the scalar values and call
 * addRuleLocationParam once per RuleLocationParam group. This class has no NON_NULL setting, so
 * members left null are written as nulls unless the mapper's own configuration says otherwise.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleActivationParam {

    @JsonProperty(value = "Culture")
    String culture;

    @JsonProperty(value = "Format")
    String format;

    @JsonProperty(value = "NotificationToken")
    String notificationToken;

    @JsonProperty(value = "Product")
    String product;

    @JsonProperty(value = "RulesLocations")
    List<RuleLocationParam> rulesLocations;

    /**
     * Creates the list on the first call and appends in call order, so the JSON array keeps that
     * order.
     */
    public void addRuleLocationParam(RuleLocationParam ruleLocationParam) {
        if(rulesLocations == null) {
            rulesLocations = new ArrayList<RuleLocationParam>();
        }

        rulesLocations.add(ruleLocationParam);
    }

    public String getCulture() {
        return culture;
    }

    public String getFormat() {
        return format;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public String getProduct() {
        return product;
    }

    public List<RuleLocationParam> getRulesLocations() {
        return rulesLocations;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRulesLocations(List<RuleLocationParam> rulesLocations) {
        this.rulesLocations = rulesLocations;
    }

}
