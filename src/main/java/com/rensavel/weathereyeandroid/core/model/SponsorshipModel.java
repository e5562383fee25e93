/*
 * Describes a sponsorship with raw icon bytes, a click URL, display text and a list of per-density
 * icon entries. Jackson can deserialise it and ignores unknown keys.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsorshipModel { 	
		
	/**
	 * The setter stores the byte array and the getter returns that same reference, so a caller
	 * that changes the array changes it here too.
	 */
	protected byte[] iconData;
	protected String clickUrl;
	protected String sponsorshipText;
		
	protected List<SponsorshipDensityModel> sponsorshipModels;
	
	public SponsorshipModel() {								
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public byte[] getIconData() {
		return iconData;
	}
	
	/**
	 * Creates and stores an empty list when none is set, so the result is never null and any
	 * additions stay on this object.
	 */
	public List<SponsorshipDensityModel> getSponsorshipModels() {
		if (sponsorshipModels == null)
			sponsorshipModels = new ArrayList<SponsorshipDensityModel>();
		
		return sponsorshipModels;
	}
	
	public String getSponsorshipText() {
		return sponsorshipText;
	}		
	
	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setIconData(byte[] iconData) {
		this.iconData = iconData;
	}
	
	public void setSponsorshipModels(
			List<SponsorshipDensityModel> sponsorshipModels) {
		this.sponsorshipModels = sponsorshipModels;
	}
	
	public void setSponsorshipText(String sponsorshipText) {
		this.sponsorshipText = sponsorshipText;
	}
		
}
