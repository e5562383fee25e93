/*
 * Holds a mutable list of LocalizedAlert that starts as an empty ArrayList. addAlertList appends
 * to whichever list is current, so after setAlertList the appends go into the list the caller
 * passed in.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocalizedAlerts {

	public List<LocalizedAlert> alertList = new ArrayList<LocalizedAlert>();

	public void addAlertList(List<LocalizedAlert> alerts) {
		alertList.addAll(alerts);
	}

	public List<LocalizedAlert> getAlertList() {
		return alertList;
	}

	public void setAlertList(List<LocalizedAlert> alertList) {
		this.alertList = alertList;
	}

}
