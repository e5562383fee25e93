/*
 * Stores the state of location tracking: the followed location, the last received position with
 * its time and accuracy, an error flag and the time of the last intent reset. It has no logic, and
 * each getter returns whatever was last set.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * No field carries a JSON name, so Jackson derives property names from the accessors, such as
 * followMeLocation; unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class FollowMeModel {
	/**
	 * Unlike the other fields this one is package-private, so classes in this package can reach it
	 * directly as well as through the follow-me accessors.
	 */
	LocationModel locationModel;
	private long lastPositionTime;
	private float lastAccuracy;
	private double lastLatitude;
	private double lastLongitude;
	private boolean isFollowMeError;
	private long lastIntentReset;
	
	public LocationModel getFollowMeLocation() {
		return locationModel;
	}
	public long getLastPositionTime() {
		return lastPositionTime;
	}
	public float getLastAccuracy() {
		return lastAccuracy;
	}
	public double getLastLatitude() {
		return lastLatitude;
	}
	public double getLastLongitude() {
		return lastLongitude;
	}
	public boolean isFollowMeError() {
		return isFollowMeError;
	}
	public void setFollowMeLocation(LocationModel locationModel) {
		this.locationModel = locationModel;
	}
	public void setLastPositionTime(long lastPositionTime) {
		this.lastPositionTime = lastPositionTime;
	}
	public void setLastAccuracy(float lastAccuracy) {
		this.lastAccuracy = lastAccuracy;
	}
	public void setLastLatitude(double lastLatitude) {
		this.lastLatitude = lastLatitude;
	}
	public void setLastLongitude(double lastLongitude) {
		this.lastLongitude = lastLongitude;
	}
	public void setFollowMeError(boolean isFollowMeError) {
		this.isFollowMeError = isFollowMeError;
	}
	
	public long getLastIntentReset() {
		return lastIntentReset;
	}
	public void setLastIntentReset(long lastIntentReset) {
		this.lastIntentReset = lastIntentReset;
	}
}
