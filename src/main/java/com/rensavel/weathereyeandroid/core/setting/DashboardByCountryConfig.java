/*
 * Holds one country's dashboard entry as read from JSON: its country code, the ordered item names,
 * whether the default sponsorship applies, and named web links. getDefaultSponsorshipUrl picks
 * from those links the one for the device language. Unknown JSON properties are ignored.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DashboardByCountryConfig {
	
	@JsonProperty("countryCode")
	private String countryCode;
	
	@JsonProperty("dashboardItems")
	private List<String> dashboardItems;
    
    @JsonProperty("useDefaultSponsorship")
    private boolean useDefaultSponsorship;
       
    /**
     * Read from the JSON key "defaults". Each entry is a name and value pair.
     */
    @JsonProperty("defaults")
    protected List<WebLinkConfig> webLinksConfig;

	public String getCountryCode() {
		return countryCode;
	}
	public List<String> getDashboardItems() {
		return dashboardItems;
	}
    
    /**
     * Get the default sponsorship url configured for the current language.
     * 
     * @return String url for default sponsorship, or null if none is configured
     */
    public String getDefaultSponsorshipUrl() {
        if (webLinksConfig != null) {
            String language = Locale.getDefault().getLanguage();
            for (WebLinkConfig webLinkConfig : this.webLinksConfig ) {
                // Names are matched case-insensitively against "DefaultSponsorship-" plus the
                // language code, for example "DefaultSponsorship-fr" on a French-language device.
                // The first match wins, and the loop assumes every entry has a non-null name.
                if (webLinkConfig.getName().equalsIgnoreCase("DefaultSponsorship-" + language)) {
                    return webLinkConfig.getValue();
                }
            }
        }
        return null;
    }
    
    public boolean useDefaultSponsorship() {
        return this.useDefaultSponsorship;
    }
}
