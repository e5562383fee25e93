/*
 * One localized form of a place's name, as listed under name in PelmSearchLocationByCodeModel: the
 * locale it is in, the name itself, the province, county and country names, and a friendlyURL
 * string. Jackson fills it from same-named keys and ignores unknown ones. It is Serializable so
 * that it can be carried inside the Serializable location model that holds a list of it.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NameModel implements Serializable {
	@JsonProperty("countryName")
	private String countryName;

	@JsonProperty("countyName")
	private String countyName;

	@JsonProperty("friendlyURL")
	private String friendlyURL;

	@JsonProperty("locale")
	private String locale;

	@JsonProperty("name")
	private String name;

	@JsonProperty("provName")
	private String provName;

	public String getCountryName() {
		return countryName;
	}

	public String getCountyName() {
		return countyName;
	}

	public String getFriendlyURL() {
		return friendlyURL;
	}

	public String getLocale() {
		return locale;
	}

	public String getName() {
		return name;
	}

	public String getProvName() {
		return provName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public void setFriendlyURL(String friendlyURL) {
		this.friendlyURL = friendlyURL;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProvName(String provName) {
		this.provName = provName;
	}

}
