/*
 * One location found by a code search, bound by Jackson from same-named keys with unknown ones
 * ignored, plus a LocationType that is set in code. Beyond plain accessors it derives three
 * values. isPointCast compares dataCode with placeCode, and both getLocationType and getSearchCode
 * branch on that result, so changing the comparison changes the reported type and the shape of the
 * search code. Names arrive as a list of NameModel, one per localized form.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.time.StringUtils2;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PelmSearchLocationByCodeModel implements Serializable {

	/**
	 * Set through setType. getLocationType returns it only when isPointCast is false.
	 */
	private LocationType type;


	@JsonProperty("adCountryProv")
	private String adCountryProv;

	@JsonProperty("adLocation")
	private String adLocation;

	@JsonProperty("postalCode")
	private String postalCode;

	@JsonProperty("countryCode")
	private String countryCode;

	@JsonProperty("countryDisplayCode")
	private String countryDisplayCode;

	@JsonProperty("countyCode")
	private String countyCode;

	@JsonProperty("row")
	private String row;

	@JsonProperty("latitude")
	private Double latitude;

	@JsonProperty("longitude")
	private Double longitude;

	@JsonProperty("locale")
	private String locale;
	@JsonProperty("dataCode")
	private String dataCode;

	@JsonProperty("provCode")
	private String provCode;
	@JsonProperty("code")
	private String placeCode;
	@JsonProperty("countryName")
	private String countryName;
	/**
	 * Here name is an array of NameModel entries, not the single string that
	 * PelmSearchLocationModel uses.
	 */
	@JsonProperty("name")
	private List<NameModel> names;
	@JsonProperty("provName")
	private String provName;

	public String getAdCountryProv() {
		return adCountryProv;
	}

	public String getAdLocation() {
		return adLocation;
	}

	/**
	 * Hyphen-joins the two ad fields: adLocation L with adCountryProv CP gives L-CP, and L alone
	 * gives L. When StringUtils2.isEmpty accepts adLocation, the result is an empty string
	 * whatever adCountryProv holds.
	 */
	public String getAdLocationName() {
		if (StringUtils2.isEmpty(adLocation)) {
			return "";
		}

		if (StringUtils2.isEmpty(adCountryProv)) {
			return adLocation;
		}

		return adLocation + "-" + adCountryProv;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getCountryDisplayCode() {
		return countryDisplayCode;
	}

	public String getCountyCode() {
		return countyCode;
	}

	public Double getLatitude() {
		return latitude;
	}

	/**
	 * A point-cast location reports PointCast whatever setType stored; otherwise the stored type
	 * is returned, and it may be null.
	 */
	public LocationType getLocationType() {
		if (isPointCast())
			return LocationType.PointCast;

		return type;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * Joins placeCode, dataCode and postalCode with underscores, keeping empty slots instead of
	 * dropping them. With placeCode A1, dataCode B2 and postalCode P9, a point cast gives A1_B2_P9
	 * and any other location gives A1__P9. Without a postal code these become A1_B2_ and A1__.
	 */
	public String getSearchCode() {
		if (postalCode != null) {
			if (isPointCast())
				return placeCode + "_" + dataCode + "_" + postalCode;
			else
				return placeCode + "__" + postalCode;
		}
		if (isPointCast())
			return placeCode + "_" + dataCode + "_";
		else
			return placeCode + "__";
	}

	/**
	 * False when dataCode is null or equals placeCode, and true otherwise. A null placeCode with a
	 * non-null dataCode therefore counts as a point cast.
	 */
	public boolean isPointCast() {
		return !(getDataCode() == null || getDataCode().equals(getPlaceCode()));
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

	public void setCountyCode(String countyCode) {
		this.countyCode = countyCode;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getProvCode() {
		return provCode;
	}

	public String getPlaceCode() {
		return placeCode;
	}

	public String getDataCode() {
		return dataCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public List<NameModel> getNames() {
		return names;
	}

	public String getProvName() {
		return provName;
	}

	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}

	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setNames(List<NameModel> names) {
		this.names = names;
	}

	public void setProvName(String provName) {
		this.provName = provName;
	}

	public void setType(LocationType type) {
		this.type = type;
	}

	public LocationType getType() {
		return type;
	}


}
