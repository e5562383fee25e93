/*
 * Holds one saved or searched weather location as Jackson reads it from JSON, keyed by capitalized
 * property names, and can be passed through Java serialization. Apart from plain getters and
 * setters, two accessors derive values: getLocationType lets the follow-me and pointcast flags
 * override the stored type, and getAdLocationName builds a label from the ad location and its
 * country/province part.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.rensavel.weathereyeandroid.core.model.LocationType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import app.time.StringUtils2;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.core.setting.Unit;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped rather than failing the read, so extra properties in the payload
 * do not break deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationModel implements Serializable {

	@JsonProperty("AdCountryProv")
	String adCountryProv;
	@JsonProperty("AdLocation")
	String adLocation;
	@JsonProperty("AdLocationName")
	String adLocationName;
	@JsonProperty("CountryCode")
	String countryCode;
	/**
	 * Unlike most keys here, this one and the two county keys below are lowercase, so the incoming
	 * JSON must use that exact casing to fill them.
	 */
	@JsonProperty("countryDisplayCode")
	private String countryDisplayCode;
	@JsonProperty("CountryName")
	String countryName;
	@JsonProperty("countyCode")
	private String countyCode;
	@JsonProperty("countyName")
	private String countyName;
	@JsonProperty("DataCode")
	String dataCode;
	@JsonProperty("IsFollowMe")
	boolean isFollowMe;
	@JsonProperty("IsPointCast")
	boolean isPointcast;
	/**
	 * Latitude and longitude are boxed Doubles, so either can be null when the JSON omits them;
	 * callers that unbox must check first.
	 */
	@JsonProperty("Latitude")
	Double latitude;
	@JsonProperty("Longitude")
	Double longitude;
	@JsonProperty("Name")
	String name;
	@JsonProperty("PlaceCode")
	String placeCode;
	@JsonProperty("PostalCode")
	String postalCode;
	/**
	 * Preferred units are stored per location, bound to the SystemUnit and TempUnit keys.
	 */
	@JsonProperty("SystemUnit")
	private Unit preferredSystemUnit;
	@JsonProperty("TempUnit")
	private Temperature preferredTempUnit;
	@JsonProperty("PostalCodePrizm")
	String prizmCode;
	@JsonProperty("ProvCode")
	String provCode;
	@JsonProperty("ProvName")
	String provName;
	@JsonProperty("SearchCode")
	String searchcode;
	@JsonProperty("Type")
	LocationType type;

	public String getAdCountryProv() {
		return adCountryProv;
	}

	public String getAdLocation() {
		return adLocation;
	}

	/**
	 * Returns "" when adLocation is empty, adLocation alone when adCountryProv is empty, and
	 * otherwise joins them with a hyphen: adLocation "X" and adCountryProv "Y" give "X-Y". The
	 * result comes from those two fields, not from the adLocationName field.
	 */
	public String getAdLocationName() {
		if (StringUtils2.isEmpty(adLocation))
			return "";
		return StringUtils2.isEmpty(adCountryProv) ? adLocation : (adLocation + "-" + adCountryProv);
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getCountryDisplayCode() {
		return countryDisplayCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public String getCountyCode() {
		return countyCode;
	}

	public String getCountyName() {
		return countyName;
	}

	public String getDataCode() {
		return dataCode;
	}

	public Double getLatitude() {
		return latitude;
	}

	/**
	 * Flags take priority over the stored type in a fixed order: if both isFollowMe and
	 * isPointcast are true, FollowMe wins; only when both are false is the type field returned,
	 * which may be null.
	 */
	public LocationType getLocationType() {
		if (isFollowMe()) {
			return LocationType.FollowMe;
		} else if (isPointcast()) {
			return LocationType.PointCast;
		} else {
			return type;
		}
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public String getPlaceCode() {
		return placeCode;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public Unit getPreferredSystemUnit() {
		return preferredSystemUnit;
	}

	public Temperature getPreferredTempUnit() {
		return preferredTempUnit;
	}

	public String getPrizmCode() {
		return prizmCode;
	}

	public String getProvCode() {
		return provCode;
	}

	public String getProvName() {
		return provName;
	}

	public String getSearchcode() {
		return searchcode;
	}

	/**
	 * Returns the raw deserialized type without the flag overrides applied by getLocationType, so
	 * the two can differ for follow-me or pointcast locations.
	 */
	public LocationType getType() {
		return type;
	}

	public boolean isFollowMe() {
		return isFollowMe;
	}

	public boolean isPointcast() {
		return isPointcast;
	}

	public void setAdCountryProv(String adCountryProv) {
		this.adCountryProv = adCountryProv;
	}

	public void setAdLocation(String adLocation) {
		this.adLocation = adLocation;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryDisplayCode(String countryDisplayCode) {
		this.countryDisplayCode = countryDisplayCode;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setCountyCode(String countyCode) {
		this.countyCode = countyCode;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}

	public void setFollowMe(boolean isFollowMe) {
		this.isFollowMe = isFollowMe;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	public void setPointcast(boolean isPointcast) {
		this.isPointcast = isPointcast;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setPreferredSystemUnit(Unit preferredSystemUnit) {
		this.preferredSystemUnit = preferredSystemUnit;
	}

	public void setPreferredTempUnit(Temperature preferredTempUnit) {
		this.preferredTempUnit = preferredTempUnit;
	}

	public void setPrizmCode(String prizmCode) {
		this.prizmCode = prizmCode;
	}

	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}

	public void setProvName(String provName) {
		this.provName = provName;
	}

	public void setSearchcode(String searchcode) {
		this.searchcode = searchcode;
	}

	public void setType(LocationType type) {
		this.type = type;
	}

}
