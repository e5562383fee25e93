/*
 * Profile part of a manage-account request, written under the lowercase keys firstname, lastname,
 * sendinfosponsors and sendinfotwn. The two send-info values are held as strings and can be set
 * directly or from a boolean. Null members are omitted when written, so only values that were set
 * go out.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ManageAccountProfileParam {

    @JsonProperty(value = "firstname")
    String firstname;

    @JsonProperty(value = "lastname")
    String lastname;

    @JsonProperty(value = "sendinfosponsors")
    String sendinfosponsors;
    
    @JsonProperty(value = "sendinfotwn")
    String sendinfotwn;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String isSendinfosponsors() {
        return sendinfosponsors;
    }

    public String isSendinfotwn() {
        return sendinfotwn;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setSendinfosponsors(String sendInfoSponsorString) {
        this.sendinfosponsors = sendInfoSponsorString;
    }
    
    public void setSendinfotwn(String sendInfoTwnString) {
        this.sendinfotwn = sendInfoTwnString;
    }
    
    /**
     * String.valueOf turns true into "true" and false into "false", so the JSON value is a string
     * rather than a JSON boolean.
     */
    public void setSendinfotwnFromBoolean(boolean sendInfo) {
    	this.sendinfotwn = String.valueOf(sendInfo);
    }
    
    public void setSendinsponsorsFromBoolean(boolean sendInfo) {
    	this.sendinfosponsors = String.valueOf(sendInfo);
    }
}
