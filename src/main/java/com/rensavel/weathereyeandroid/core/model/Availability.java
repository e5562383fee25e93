/*
 * Lists four availability states and turns text into one of them, matching the constant names
 * without regard to case.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

public enum Availability {

    Active, Inactive, TemporarilyInactive, OutOfSeason;

    public static Availability fromString(String value) {

        // Inactive is the fallback, so a null, empty or unrecognised value such as "paused"
        // returns Inactive.
        Availability nearbyAvailability = Inactive;

        if ((value != null) && (value.length() > 0)) {
            if(value.equalsIgnoreCase(Active.toString())){
                nearbyAvailability = Active;
            } else if(value.equalsIgnoreCase(Inactive.toString())){
                nearbyAvailability = Inactive;
            } else if(value.equalsIgnoreCase(TemporarilyInactive.toString())){
                nearbyAvailability = TemporarilyInactive;
            } else if(value.equalsIgnoreCase(OutOfSeason.toString())){
                nearbyAvailability = OutOfSeason;
            }
        }

        return nearbyAvailability;
    }
}
