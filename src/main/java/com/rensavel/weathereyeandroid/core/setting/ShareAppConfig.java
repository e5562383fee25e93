/*
 * Holds a named share target and its per-language entries read from JSON; getCurrentLanguage
 * returns the entry for the device language, or null when there are no entries.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ShareAppConfig {

    @JsonProperty("name")
    protected String name;
    @JsonProperty("languages")
    protected List<ShareByLanguageConfig> languages;

    public ShareAppConfig() {
        super();
    }

    public String getName() {
        return this.name;
    }

    public List<ShareByLanguageConfig> getLanguages() {
        return this.languages;
    }

    public ShareByLanguageConfig getCurrentLanguage() {

        String language = "";

        if (this.languages != null && !this.languages.isEmpty()) {
            // Compares the default Locale's two-letter language ignoring case: with entries en and
            // fr and a device set to de, the loop finds nothing and the en entry is returned.
            language = Locale.getDefault().getLanguage();

            for (ShareByLanguageConfig shareByLanguageConfig : this.languages) {
                if (shareByLanguageConfig.getLanguage().equalsIgnoreCase(language)) {
                    return shareByLanguageConfig;
                }
            }

            // No match for the device language: fall back to the first entry
            return this.languages.get(0);
        }
        return null;
    }
    

}
