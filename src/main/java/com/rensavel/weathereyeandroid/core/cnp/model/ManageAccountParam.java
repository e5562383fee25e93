/*
 * Request body for changing an account: current and new password, new username, profile values in
 * a nested ManageAccountProfileParam, and field names sent under the key Fields. Null members are
 * left out when written, so a request carries only what the caller set. For example, setting only
 * the new username writes the single key NewUsername.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ManageAccountParam {

    @JsonProperty(value = "CurrentPassword")
    String CurrentPassword;

    @JsonProperty(value = "NewPassword")
    String NewPassword;

    @JsonProperty(value = "NewUsername")
    String NewUsername;

    @JsonProperty(value = "Profile")
    ManageAccountProfileParam profile;

    /**
     * Written under the key Fields. It stays null, and so absent from the JSON, until
     * addFieldToBeDeleted or setFieldsToBeDeleted sets it.
     */
    @JsonProperty(value = "Fields")
    List<String> fieldsToBeDeleted;

    /**
     * Creates the list on first use, then appends. Duplicates are not filtered, so adding "x"
     * twice sends it twice.
     */
    public void addFieldToBeDeleted(String field) {
        if(fieldsToBeDeleted == null) {
            fieldsToBeDeleted = new ArrayList<String>();
        }

        fieldsToBeDeleted.add(field);
    }

    public String getCurrentPassword() {
        return CurrentPassword;
    }

    public List<String> getFieldsToBeDeleted() {
        return fieldsToBeDeleted;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public String getNewUsername() {
        return NewUsername;
    }

    public ManageAccountProfileParam getProfile() {
        return profile;
    }

    public void setCurrentPassword(String currentPassword) {
        CurrentPassword = currentPassword;
    }

    public void setFieldsToBeDeleted(List<String> fieldsToBeDeleted) {
        this.fieldsToBeDeleted = fieldsToBeDeleted;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public void setNewUsername(String newUsername) {
        NewUsername = newUsername;
    }

    public void setProfile(ManageAccountProfileParam profile) {
        this.profile = profile;
    }
}
