/*
 * One rule listed for a product: its Index, id, name and Unit, as read from JSON. Unknown keys are
 * ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleInformation {

    /**
     * A primitive int, so an absent Index key reads as 0.
     */
    @JsonProperty(value = "Index")
    int index;
    @JsonProperty(value = "RuleId")
    String ruleId;
    @JsonProperty(value = "RuleName")
    String ruleName;
    @JsonProperty(value = "Unit")
    String unit;

    public int getIndex() {
        return index;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getUnit() {
        return unit;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
