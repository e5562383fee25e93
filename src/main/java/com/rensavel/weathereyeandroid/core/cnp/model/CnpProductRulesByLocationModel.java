/*
 * Jackson model pairing a SearchCode with a list of per-product rule entries, one
 * CnpRulesByProductModel each. Unknown keys are skipped when reading.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CnpProductRulesByLocationModel {

	@JsonProperty(value = "RulesByProducts")
	private List<CnpRulesByProductModel> rulesByProducts;

	@JsonProperty(value = "SearchCode")
	private String searchCode;

	/**
	 * Replaces a missing list with an empty one and stores it, so callers can iterate or add
	 * without a null check. Later calls return that same list.
	 */
	public List<CnpRulesByProductModel> getRulesByProducts() {
		if (rulesByProducts == null) {
			rulesByProducts = new ArrayList<CnpRulesByProductModel>();
		}
		return rulesByProducts;
	}

	public String getSearchCode() {
		return searchCode;
	}

	public void setRulesByProducts(List<CnpRulesByProductModel> rulesByProducts) {
		this.rulesByProducts = rulesByProducts;
	}

	public void setSearchCode(String searchCode) {
		this.searchCode = searchCode;
	}
}
