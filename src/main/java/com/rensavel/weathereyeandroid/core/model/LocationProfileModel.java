/*
 * Carries the products and profiles listed for one location, tied to it by a data code, read from
 * JSON with Jackson while inheriting whatever ExpirableModel adds.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationProfileModel extends ExpirableModel {

    /**
     * Has no JsonProperty name, so Jackson binds it under its default property name rather than a
     * capitalized key like the lists below.
     */
    String dataCode;
    @JsonProperty("Products")
    List<ProductModel> products;
    @JsonProperty("Profiles")
    List<ProfileModel> profiles;

    public String getDataCode() {
        return dataCode;
    }

    public List<ProductModel> getProducts() {
        return products;
    }

    public List<ProfileModel> getProfiles() {
        return profiles;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public void setProducts(List<ProductModel> products) {
        this.products = products;
    }

    public void setProfiles(List<ProfileModel> profiles) {
        this.profiles = profiles;
    }
}
