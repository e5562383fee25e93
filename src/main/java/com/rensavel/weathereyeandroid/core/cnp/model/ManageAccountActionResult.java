/*
 * One entry of a manage-account response: the name of the action performed, a message, and
 * optionally new authentication data under UserSecurity. ManageAccountResult scans a list of these
 * entries and returns the first UserSecurity that is non-null.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageAccountActionResult {

    @JsonProperty(value = "ActionName")
    String actionName;

    @JsonProperty(value = "Message")
    String message;

    @JsonProperty(value = "UserSecurity")
    AuthenticateAccountResult userSecurity;

    public String getActionName() {
        return actionName;
    }

    public String getMessage() {
        return message;
    }

    public AuthenticateAccountResult getUserSecurity() {
        return userSecurity;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserSecurity(AuthenticateAccountResult userSecurity) {
        this.userSecurity = userSecurity;
    }
}
