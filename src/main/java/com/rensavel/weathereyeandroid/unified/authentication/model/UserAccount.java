/*
 * Generic holder pairing a provider name with a profile of any type T, plus a signed-in flag, all
 * readable and writable through accessors.
 */
package com.rensavel.weathereyeandroid.unified.authentication.model;

/**
 * Holds Authentication data
 */
public class UserAccount<T> {
    private T profile;
    private String provider;
    private boolean signedIn;


    public UserAccount() {
    }

    /**
     * Neither constructor sets signedIn, so it starts false until setSignedIn is called.
     */
    public UserAccount(String provider, T profile) {
        this.provider = provider;
        this.profile = profile;
    }

    public T getProfile() {
        return profile;
    }

    public String getProvider() {
        return provider;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void setProfile(T profile) {
        this.profile = profile;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }
}
