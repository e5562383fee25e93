package com.loginradius.androidsdk.response.login;

/** Stand-in for the LoginRadius SDK (not served): the answer to a sign-in, with its access token. */
public class LoginData {
    private final String accessToken;

    public LoginData(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
