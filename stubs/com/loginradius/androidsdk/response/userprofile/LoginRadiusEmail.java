package com.loginradius.androidsdk.response.userprofile;

/** Stand-in for the LoginRadius SDK (not served): one e-mail address of a profile. */
public class LoginRadiusEmail {
    public String Type;
    public String Value;
}
