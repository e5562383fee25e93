/*
 * Jackson-mapped column entry: a numeric value with its index, two long time fields and a period
 * label.
 */
package com.rensavel.WeatherEyeAndroid.core.wear.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WearPssColumnModel {

	public double value;
	public int index;
	public long dtGmt;
	public long dtLocal;
	public String period;

}
