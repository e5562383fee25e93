package com.loginradius.androidsdk.resource;

/** Stand-in for the LoginRadius SDK (not served): the query values of an account call. */
public class QueryParams {
    private String access_token;
    private String email;
    private String emailTemplate;
    private String password;
    private String objectname;
    private String objectRecordId;
    private boolean updatetype;
    private String provider;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String accessToken) {
        this.access_token = accessToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailTemplate() {
        return emailTemplate;
    }

    public void setEmailTemplate(String emailTemplate) {
        this.emailTemplate = emailTemplate;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getObjectname() {
        return objectname;
    }

    public void setObjectname(String objectname) {
        this.objectname = objectname;
    }

    public String getObjectRecordId() {
        return objectRecordId;
    }

    public void setObjectRecordId(String objectRecordId) {
        this.objectRecordId = objectRecordId;
    }

    public boolean getUpdatetype() {
        return updatetype;
    }

    public void setUpdatetype(boolean updatetype) {
        this.updatetype = updatetype;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
