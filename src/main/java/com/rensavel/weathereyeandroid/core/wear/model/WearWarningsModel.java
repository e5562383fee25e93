/*
 * Jackson-mapped wrapper that holds a list of warning entries.
 */
package com.rensavel.WeatherEyeAndroid.core.wear.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Vector;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WearWarningsModel {

	public Vector<WearWarningModel> warningViewModels;

	/**
	 * Creates the list empty, not null, so entries can be appended to a new instance at once.
	 */
	public WearWarningsModel() {
		this.warningViewModels = new Vector<WearWarningModel>();
	}

}
