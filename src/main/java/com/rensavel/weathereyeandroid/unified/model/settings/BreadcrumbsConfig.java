/*
 * Holds the breadcrumbs tracking settings that Jackson reads from JSON: an on/off flag plus four
 * profile names kept as strings. There are no setters, so fields are filled only by Jackson
 * through the annotations or by the static initializer. DEFAULT supplies a disabled config whose
 * profiles are each SDK profile's Basic.DEFAULT in text form.
 */
package com.rensavel.weathereyeandroid.unified.model.settings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.data.sdk.location.breadcrumbs.profiles.ConfigProfile;
import com.rensavel.data.sdk.location.breadcrumbs.profiles.LocationProfile;
import com.rensavel.data.sdk.location.breadcrumbs.profiles.UploaderProfile;
import com.rensavel.data.sdk.location.breadcrumbs.profiles.VisitProfile;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so payloads with extra fields
 * still load.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BreadcrumbsConfig {

    /**
     * A key missing from the JSON leaves its field at the Java default: false here, null for the
     * profile strings.
     */
    @JsonProperty("enabled")
    private boolean enabled;
    @JsonProperty("locationProfile")
    private String locationProfile;
    @JsonProperty("uploaderProfile")
    private String uploaderProfile;
    @JsonProperty("visitProfile")
    private String visitProfile;
    @JsonProperty("configProfile")
    private String configProfile;

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getLocationProfile() {
        return locationProfile;
    }

    public String getUploaderProfile() {
        return uploaderProfile;
    }

    public String getVisitProfile() {
        return visitProfile;
    }

    public String getConfigProfile() {
        return configProfile;
    }

    @Override
    public String toString() {
        // Null profiles are printed as the text null.
        return BreadcrumbsConfig.class.getSimpleName() +
                "{" +
                "enabled:" + enabled +
                ",locationProfile:" + locationProfile +
                ",uploaderProfile:" + uploaderProfile +
                ",visitProfile:" + visitProfile +
                ",configProfile:" + configProfile +
                ",}'";
    }

    public static final BreadcrumbsConfig DEFAULT;

    static {
        BreadcrumbsConfig config = new BreadcrumbsConfig();
        config.enabled = false;
        // Each profile is stored as its toString text, the same string form the JSON fields hold.
        config.locationProfile = LocationProfile.Basic.DEFAULT.toString();
        config.uploaderProfile = UploaderProfile.Basic.DEFAULT.toString();
        config.visitProfile = VisitProfile.Basic.DEFAULT.toString();
        config.configProfile = ConfigProfile.Basic.DEFAULT.toString();
        DEFAULT = config;
    }
}
