/*
 * Pairs an availability object with a data type string. Jackson reads them from the "Availability"
 * and "DataType" keys, and other keys are ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileModel
{

	/**
	 * Null until the JSON supplies the key or setAvailability runs. The getters do not substitute
	 * a default.
	 */
	@JsonProperty("Availability")
	private Availability availability;

	@JsonProperty("DataType")
	private String dataType;

	public Availability getAvailability() {
		return availability;
	}

	public String getDataType() {
		return dataType;
	}

	public void setAvailability(Availability availability) {
		this.availability = availability;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

}
