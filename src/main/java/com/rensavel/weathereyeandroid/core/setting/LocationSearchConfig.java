package com.rensavel.weathereyeandroid.core.setting;

/**
 * Location search settings set in code: the saved-location limit and the input length bounds.
 */
public class LocationSearchConfig extends SearchConfig {
    public LocationSearchConfig(int savedLocationMax, int inputCharactersMin, int inputCharactersMax) {
        this.savedLocationMax = savedLocationMax;
        this.inputCharactersMin = inputCharactersMin;
        this.inputCharactersMax = inputCharactersMax;
    }
}
