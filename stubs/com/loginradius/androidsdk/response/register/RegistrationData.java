package com.loginradius.androidsdk.response.register;

import java.util.ArrayList;

/** Stand-in for the LoginRadius SDK (not served): what a new account is registered with. */
public class RegistrationData {
    private String firstName;
    private ArrayList<Email> email;
    private String password;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public ArrayList<Email> getEmail() {
        return email;
    }

    public void setEmail(ArrayList<Email> email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
