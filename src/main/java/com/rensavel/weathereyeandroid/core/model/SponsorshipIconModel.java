/*
 * Holds a sponsorship icon as raw bytes and as a URL, through plain getters and setters. Jackson
 * skips unknown JSON properties when binding it.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsorshipIconModel {
	private byte[] iconData;
	private String iconUrl;

	public byte[] getIconData() {
		return iconData;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconData(byte[] iconData) {
		this.iconData = iconData;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
