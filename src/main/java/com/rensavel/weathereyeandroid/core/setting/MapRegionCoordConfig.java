package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A corner of a map region's boundary (MapRegionBoundaryConfig), which MapsConfig.getRegion
 * compares a position against.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MapRegionCoordConfig {
    @JsonProperty("latitude")
    private double latitude;

    @JsonProperty("longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
