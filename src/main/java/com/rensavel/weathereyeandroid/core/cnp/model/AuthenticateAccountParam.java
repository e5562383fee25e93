/*
 * Request body for account authentication, written by Jackson as a JSON object with the keys
 * Username, Password and TypeAuthentication. Null members are left out when writing, so the
 * two-argument constructor yields a body with no Password key. Unknown keys are skipped when
 * reading.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AuthenticateAccountParam {

    @JsonProperty(value = "Username")
    String userName;

    @JsonProperty(value = "Password")
    String password;

    @JsonProperty(value = "TypeAuthentication")
    String typeAuthentication;
    
    /**
     * Uses the device identifier as the user name and delegates with the type "anonymous". The
     * password stays null, so the JSON carries only Username and TypeAuthentication.
     */
    public AuthenticateAccountParam(String deviceUuid) {
    	this(deviceUuid, "anonymous");
    }

    public AuthenticateAccountParam(String userName, String typeAuthentication) {
        this.userName = userName;
        this.typeAuthentication = typeAuthentication;
    }

    public AuthenticateAccountParam(String userName, String password, String typeAuthentication) {
        this.userName = userName;
        this.password = password;
        this.typeAuthentication = typeAuthentication;
    }

    public String getPassword() {
        return password;
    }

    public String getTypeAuthentication() {
        return typeAuthentication;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTypeAuthentication(String typeAuthentication) {
        this.typeAuthentication = typeAuthentication;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
