/*
 * One platform's catalogue for a given Culture: bundle entries and product entries. Each product
 * carries its own rules through ProductInformation and RuleInformation, and ProductRequestResult
 * holds a list of these platforms. A list stays null when its key is absent from the JSON, because
 * nothing here replaces it with an empty list.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlatformInformation {

    @JsonProperty(value = "BundlesInformation")
    List<BundleInformation> bundlesInformation;
    @JsonProperty(value = "Culture")
    String culture;
    @JsonProperty(value = "ProductsInformation")
    List<ProductInformation> productsInformation;

    public List<BundleInformation> getBundlesInformation() {
        return bundlesInformation;
    }

    public String getCulture() {
        return culture;
    }

    public List<ProductInformation> getProductsInformation() {
        return productsInformation;
    }

    public void setBundlesInformation(List<BundleInformation> bundlesInformation) {
        this.bundlesInformation = bundlesInformation;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public void setProductsInformation(List<ProductInformation> productsInformation) {
        this.productsInformation = productsInformation;
    }

}
