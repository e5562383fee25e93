package com.rensavel.weathereyeandroid.core.model;

/**
 * An object that has an identifier.
 */
public interface Identifiable {
    /**
     * Implementations in this package return the parsed ID, which is null when the JSON lacks it.
     */
    String getId();
}
