/*
 * Extends the generic account holder with the access token and custom-object data kept alongside a
 * profile; profile and provider live in the superclass, and the rest are plain fields with getters
 * and setters.
 */
package com.rensavel.weathereyeandroid.unified.authentication.model;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;

public class LoginRadiusAccount extends UserAccount<LoginRadiusUltimateUserProfile> {
    private String accessToken;
    private LrCustomObject customObject;
    private String customObjectRecordId;
    private String fileMobileSessionId;


    public LoginRadiusAccount() {
        super();
    }

    /**
     * Only the access token is set here; the custom object, its record id and the session id stay
     * null until their setters run, and signedIn keeps its false default.
     */
    public LoginRadiusAccount(String provider, String accessToken, LoginRadiusUltimateUserProfile profile) {
        super(provider, profile);
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public LrCustomObject getCustomObject() {
        return customObject;
    }

    public String getCustomObjectRecordId() {
        return customObjectRecordId;
    }

    public String getFileMobileSessionId() {
        return fileMobileSessionId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCustomObject(LrCustomObject customObject) {
        this.customObject = customObject;
    }

    public void setCustomObjectRecordId(String customObjectRecordId) {
        this.customObjectRecordId = customObjectRecordId;
    }

    public void setFileMobileSessionId(String fileMobileSessionId) {
        this.fileMobileSessionId = fileMobileSessionId;
    }
}
