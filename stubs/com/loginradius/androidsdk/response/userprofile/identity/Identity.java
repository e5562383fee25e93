package com.loginradius.androidsdk.response.userprofile.identity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the LoginRadius SDK (not served): a social identity linked to a profile (none are made here). */
public class Identity {
    private final List<Email> email = new ArrayList<>();
    private String httpsImageUrl;

    public List<Email> getEmail() {
        return email;
    }

    public String getHttpsImageUrl() {
        return httpsImageUrl;
    }
}
