package com.rensavel.WeatherEyeAndroid.core.cnp.model;

/** How the CNP profile is signed in: not at all, or through one of the social accounts. */
public enum ProfileAccountType {
    LoggedOut,
    Facebook,
    Twitter,
    GooglePlus
}
