/*
 * Pairs a product name with a display type. Jackson reads them from the "ProductName" and
 * "Display" keys and skips unknown keys.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductModel
{
	/**
	 * Stays null when the "Display" key is absent, and the getter passes that null through.
	 */
	@JsonProperty("Display")
	private DisplayType display;

	@JsonProperty("ProductName")
	private String productName;

	public DisplayType getDisplay() {
		return display;
	}

	public String getProductName() {
		return productName;
	}

	public void setDisplay(DisplayType display) {
		this.display = display;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

}
