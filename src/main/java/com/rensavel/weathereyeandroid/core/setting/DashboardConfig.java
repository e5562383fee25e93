/*
 * Chooses which dashboard items to show for a country. getDashboardByCountry scans the per-country
 * list for a case-insensitive code match, and getItems falls back to defaultItems when nothing
 * matches. The string constants are item names that can appear in those lists.
 * hasSponsorshipEnabled and useDefaultSponsorship both build on the same lookup.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DashboardConfig {
	public static final String FORECAST = "forecast";
	public static final String VIDEO = "video";
	public static final String MAPS = "maps";
	public static final String NEWS = "news";
	public static final String QUICK_HINT = "quickHint";
	public static final String BTT = "btt";
	public static final String SHARE = "share";
	public static final String FEEDBACK = "feedback";
	public static final String FAQ = "faq";
	public static final String REPORT = "report";
	public static final String SPONSORSHIP = "sponsorship";
	public static final String SETTINGS = "settings";
    public static final String NOTIFICATIONS = "notifications";
	@JsonProperty("countries")
	private List<DashboardByCountryConfig> countries;
	
	@JsonProperty("defaultItems")
	private List<String> defaultItems;

	public List<DashboardByCountryConfig> getCountries() {
		return countries;
	}
	
	/**
	 * Returns the first entry whose code matches. It returns null when the list is null or empty
	 * or has no match, and a null argument never matches because equalsIgnoreCase returns false
	 * for null.
	 */
	public DashboardByCountryConfig getDashboardByCountry(String country) {
		
		if(countries != null && !countries.isEmpty()) {
			for(DashboardByCountryConfig dashboardByCountry : countries) {
				if(dashboardByCountry.getCountryCode().equalsIgnoreCase(country)) {
					return dashboardByCountry;
				}
			}
		}
		
		return null;
	}
	
	public List<String> getDefaultItems() {
		return defaultItems;
	}
	
	public List<String> getItems(String country) {
		DashboardByCountryConfig countryConfig = getDashboardByCountry(country);
		return countryConfig == null ? defaultItems : countryConfig.getDashboardItems();
	}
	
	/**
	 * True when the chosen item list contains "sponsorship". A country's own list replaces the
	 * defaults rather than adding to them, and the chosen list must not be null.
	 */
	public boolean hasSponsorshipEnabled(String country) {
		return getItems(country).contains(SPONSORSHIP);
	}
    
	/**
	 * True if the dashboard is configured to use the default sponsorship for the
	 * given country.
	 */
    public boolean useDefaultSponsorship(String country) {
        DashboardByCountryConfig countryConfig = getDashboardByCountry(country);
        // Countries without their own entry never use the default sponsorship, even when the
        // default items include sponsorship.
        return countryConfig == null ? false : countryConfig.useDefaultSponsorship();
    }
}
