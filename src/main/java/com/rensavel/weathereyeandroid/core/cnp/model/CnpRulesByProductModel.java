/*
 * One product entry in a location's rule set: the product as a CnpProductType and the rule
 * identifiers that apply to it. These are read from the JSON keys Product and Rules.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.WeatherEyeAndroid.core.model.CnpProductType;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CnpRulesByProductModel {

	@JsonProperty(value = "Product")
	private CnpProductType product;

	@JsonProperty(value = "Rules")
	private List<String> rules;

	public CnpProductType getProduct() {
		return product;
	}

	/**
	 * A null list, for example when Rules is absent from the JSON, is replaced on the first call
	 * by an empty list that is then stored.
	 */
	public List<String> getRules() {
		if (rules == null) {
			rules = new ArrayList<String>();
		}
		return rules;
	}

	public void setProduct(CnpProductType product) {
		this.product = product;
	}

	public void setRules(List<String> rules) {
		this.rules = rules;
	}


}
