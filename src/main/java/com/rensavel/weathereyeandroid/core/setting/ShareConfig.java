/*
 * Holds the list of per-app share settings read from JSON and finds one entry by name. Unknown
 * JSON keys are ignored.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareConfig {
    @JsonProperty("apps")
    protected List<ShareAppConfig> apps;

    /**
     * Returns the first entry whose name matches, ignoring case, so duplicate names resolve to the
     * earliest one. It returns null when the list is null or empty, when nothing matches, or when
     * name is null.
     */
    public ShareAppConfig getAppConfig(String name) {
        if (apps == null || apps.isEmpty()) {
            return null;
        }
        for (ShareAppConfig appConfig : apps) {
            if (appConfig.getName().equalsIgnoreCase(name)) {
                return appConfig;
            }
        }
        return null;
    }

    public List<ShareAppConfig> getApps() {
        return apps;
    }
}
