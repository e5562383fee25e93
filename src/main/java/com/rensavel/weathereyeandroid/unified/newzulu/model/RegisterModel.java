/*
 * Builds a registration payload. create requires a non-empty email, then puts the first and last
 * names into a map keyed by the bracketed field names. Any name that is null or empty is left out.
 */
package com.rensavel.weathereyeandroid.unified.newzulu.model;

import java.util.HashMap;
import java.util.Map;

import app.time.StringUtils2;

public class RegisterModel {

    /**
     * Keys for the userData map, written in the nested form-field style that create uses when it
     * stores the names.
     */
    public static final String FIRST_NAME_FIELD = "userData[firstname]";
    public static final String LAST_NAME_FIELD = "userData[lastname]";

    private String email;
    private Map<String, String> userData;

    /**
     * Throws when email is null or empty. Empty names are left out rather than stored, so
     * create(email, "Ann", "") gives a map holding only FIRST_NAME_FIELD -> "Ann".
     */
    public static RegisterModel create(String email, String firstName, String lastName) throws IllegalArgumentException {

        if (StringUtils2.isNullOrEmpty(email)) {
            throw new IllegalArgumentException("email cannot be null or empty");
        }

        RegisterModel model = new RegisterModel();
        model.setEmail(email);

        Map<String, String> userData = new HashMap<>();
        if (StringUtils2.isNotEmpty(firstName)) {
            userData.put(FIRST_NAME_FIELD, firstName);
        }

        if (StringUtils2.isNotEmpty(lastName)) {
            userData.put(LAST_NAME_FIELD, lastName);
        }

        model.setUserData(userData);

        return model;
    }

    public String getEmail() {
        return email;
    }

    public Map<String, String> getUserData() {
        return userData;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserData(Map<String, String> userData) {
        this.userData = userData;
    }
}
