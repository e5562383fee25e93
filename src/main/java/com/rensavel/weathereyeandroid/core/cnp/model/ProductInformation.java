/*
 * Product entry inside PlatformInformation: an Index, an id, a name and the RuleInformation
 * entries listed for it. Unknown keys are ignored on read, and an absent RulesInformation key
 * leaves that list null.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductInformation {

    /**
     * A primitive int, so a missing Index key leaves 0 rather than null. A value of 0 read back
     * cannot tell an absent index from a real 0.
     */
    @JsonProperty(value = "Index")
    int index;
    @JsonProperty(value = "ProductId")
    String productId;
    @JsonProperty(value = "ProductName")
    String productName;
    @JsonProperty(value = "RulesInformation")
    List<RuleInformation> rulesInformation;

    public int getIndex() {
        return index;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<RuleInformation> getRulesInformation() {
        return rulesInformation;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRulesInformation(List<RuleInformation> rulesInformation) {
        this.rulesInformation = rulesInformation;
    }

}
