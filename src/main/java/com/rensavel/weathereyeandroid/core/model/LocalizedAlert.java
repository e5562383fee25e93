/*
 * Pairs an alert id with the time it expires. The empty constructor lets Jackson create the object
 * and fill it through the setters, ignoring unknown keys, while the two-argument constructor sets
 * both fields directly.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocalizedAlert {
	private long expireTimestamp;
	private String alertId;

	public LocalizedAlert() {
	}

	public String getAlertId() {
		return alertId;
	}

	public long getExpireTimestamp() {
		return expireTimestamp;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public void setExpireTimestamp(long timestamp) {
		expireTimestamp = timestamp;
	}

	public LocalizedAlert(String alertId, long timestamp) {
		super();
		this.expireTimestamp = timestamp;
		this.alertId = alertId;
	}

}
