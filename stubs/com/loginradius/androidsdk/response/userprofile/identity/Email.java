package com.loginradius.androidsdk.response.userprofile.identity;

/** Stand-in for the LoginRadius SDK (not served): one e-mail address of a linked identity. */
public class Email {
    private String value;

    public Email(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
