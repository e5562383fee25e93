package com.loginradius.androidsdk.response.register;

/** Stand-in for the LoginRadius SDK (not served): an e-mail address of a registration. */
public class Email {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
