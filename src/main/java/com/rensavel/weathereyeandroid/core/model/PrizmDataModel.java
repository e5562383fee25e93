/*
 * Carries ten location strings as a bean with one getter and one setter per field: city, province
 * and country names and codes, plus postal, place and search codes. No field has a @JsonProperty
 * name, so under default Jackson settings each field binds to the name its accessors imply, such
 * as "tempPrizmCityName". Any other keys are ignored.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrizmDataModel {

    /**
     * Each field starts as null and stays null until its setter runs or the JSON carries the
     * matching key. No value is checked or trimmed.
     */
    private String tempPrizmCityName;
    private String tempPrizmCode;
    private String tempPrizmCountryCode;
    private String tempPrizmCountryName;
    private String tempPrizmFullCityName;
    private String tempPrizmPlaceCode;
    private String tempPrizmPostalCode;
    private String tempPrizmProvinceCode;
    private String tempPrizmProvinceName;
    private String tempPrizmSearchCode;

    /**
     * Empty public constructor, so Jackson can create the object with no arguments before it calls
     * the setters.
     */
    public PrizmDataModel() {
    }

    /**
     * The getters return the stored reference unchanged, null included, so callers must check a
     * value before they use it.
     */
    public String getTempPrizmCityName() {
        return tempPrizmCityName;
    }

    public String getTempPrizmCode() {
        return tempPrizmCode;
    }

    public String getTempPrizmCountryCode() {
        return tempPrizmCountryCode;
    }

    public String getTempPrizmCountryName() {
        return tempPrizmCountryName;
    }

    public String getTempPrizmFullCityName() {
        return tempPrizmFullCityName;
    }

    public String getTempPrizmPlaceCode() {
        return tempPrizmPlaceCode;
    }

    public String getTempPrizmPostalCode() {
        return tempPrizmPostalCode;
    }

    public String getTempPrizmProvinceCode() {
        return tempPrizmProvinceCode;
    }

    public String getTempPrizmProvinceName() {
        return tempPrizmProvinceName;
    }

    public String getTempPrizmSearchCode() {
        return tempPrizmSearchCode;
    }

    /**
     * The setters store the given value without validation, and passing null clears the field.
     */
    public void setTempPrizmCityName(String tempPrizmCityName) {
        this.tempPrizmCityName = tempPrizmCityName;
    }

    public void setTempPrizmCode(String tempPrizmCode) {
        this.tempPrizmCode = tempPrizmCode;
    }

    public void setTempPrizmCountryCode(String tempPrizmCountryCode) {
        this.tempPrizmCountryCode = tempPrizmCountryCode;
    }

    public void setTempPrizmCountryName(String tempPrizmCountryName) {
        this.tempPrizmCountryName = tempPrizmCountryName;
    }

    public void setTempPrizmFullCityName(String tempPrizmFullCityName) {
        this.tempPrizmFullCityName = tempPrizmFullCityName;
    }

    public void setTempPrizmPlaceCode(String tempPrizmPlaceCode) {
        this.tempPrizmPlaceCode = tempPrizmPlaceCode;
    }

    public void setTempPrizmPostalCode(String tempPrizmPostalCode) {
        this.tempPrizmPostalCode = tempPrizmPostalCode;
    }

    public void setTempPrizmProvinceCode(String tempPrizmProvinceCode) {
        this.tempPrizmProvinceCode = tempPrizmProvinceCode;
    }

    public void setTempPrizmProvinceName(String tempPrizmProvinceName) {
        this.tempPrizmProvinceName = tempPrizmProvinceName;
    }

    public void setTempPrizmSearchCode(String tempPrizmSearchCode) {
        this.tempPrizmSearchCode = tempPrizmSearchCode;
    }
}
