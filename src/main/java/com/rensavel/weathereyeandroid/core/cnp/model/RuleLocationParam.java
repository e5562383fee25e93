/*
 * One group inside a RuleActivationParam: the rule ids under Rules that apply to the locations
 * under Locations. Both lists start null. Each add method creates its list on first use and
 * appends in call order, while the setters replace the list outright.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleLocationParam {

    @JsonProperty(value = "Locations")
    List<CnpLocationParam> locationList;

    @JsonProperty(value = "Rules")
    List<String> ruleList;

    public void addCnpLocationParam(CnpLocationParam cnpLocationParam) {
        if(locationList == null) {
            locationList = new ArrayList<CnpLocationParam>();
        }

        locationList.add(cnpLocationParam);
    }

    /**
     * Appends the rule id as given; a duplicate id is added again.
     */
    public void addRule(String ruleId) {
        if(ruleList == null) {
            ruleList = new ArrayList<String>();
        }

        ruleList.add(ruleId);
    }

    public List<CnpLocationParam> getLocationList() {
        return locationList;
    }

    public List<String> getRuleList() {
        return ruleList;
    }

    public void setLocationList(List<CnpLocationParam> locationList) {
        this.locationList = locationList;
    }

    public void setRuleList(List<String> ruleList) {
        this.ruleList = ruleList;
    }

}
