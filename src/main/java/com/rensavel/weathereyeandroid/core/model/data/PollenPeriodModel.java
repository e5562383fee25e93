/*
 * Holds a single pollen period as Jackson reads it: date and period labels, several description
 * strings, an icon, a numeric index and the list of pollutants. Unknown JSON keys are skipped and
 * absent ones leave nulls, so none of the getters promises a value.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.rensavel.android.features.reports.pollen.model.PollenPollutantModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PollenPeriodModel {
	/**
	 * The JSON key "Date" fills this field, so it is read and written as getDay and setDay, not as
	 * a date property.
	 */
	@JsonProperty("Date")
	private String day;

	@JsonProperty("Description")
	private String description;

	/**
	 * Kept beside description as its own JSON key "EnDescription"; nothing here links the two or
	 * falls back from one to the other.
	 */
	@JsonProperty("EnDescription")
	private String enDescription;

	@JsonProperty("Icon")
	private String icon;

	/**
	 * Boxed Integer so that a missing index stays null instead of reading as 0; callers that unbox
	 * it must check for null first.
	 */
	@JsonProperty("Index")
	private Integer index;

	@JsonProperty("LongDescription")
	private String longDescription;

	@JsonProperty("Period")
	private String period;

	/**
	 * Null when the JSON has no "Pollutants" key; the list is stored as given, with no empty-list
	 * default.
	 */
	@JsonProperty("Pollutants")
	private List<PollenPollutantModel> pollutants;

	@JsonProperty("ShortDescription")
	private String shortDescription;

	public String getDay() {
		return day;
	}

	public String getDescription() {
		return description;
	}

	public String getEnDescription() {
		return enDescription;
	}

	public String getIcon() {
		return icon;
	}

	public Integer getIndex() {
		return index;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public String getPeriod() {
		return period;
	}

	public List<PollenPollutantModel> getPollutants() {
		return pollutants;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnDescription(String enDescription) {
		this.enDescription = enDescription;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPollutants(List<PollenPollutantModel> pollutants) {
		this.pollutants = pollutants;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}
}
