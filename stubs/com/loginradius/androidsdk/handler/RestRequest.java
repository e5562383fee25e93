package com.loginradius.androidsdk.handler;

/** Stand-in for the LoginRadius SDK (not served): the address its callers name in their network errors. */
public final class RestRequest {
    /** Nothing is sent there: the stand-in answers every call from memory (see api.AccountStore). */
    public static final String API_V2_BASE_URL = "http://localhost/loginradius/";

    private RestRequest() {
    }
}
