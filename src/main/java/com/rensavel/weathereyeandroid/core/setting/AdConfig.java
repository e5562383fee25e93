/*
 * Holds the ad placement settings that Jackson reads from the "AdConfig" JSON section. There are
 * four show flags: banner and box ads, each for news and weather. Each flag has an integer
 * position, and the two weather positions also have a separate "600" variant. Getters and setters
 * copy fields without any range check, so whatever number the JSON carries is returned unchanged.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys in this section are skipped instead of failing the parse. Absent keys leave Java
 * defaults: false for flags and 0 for positions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdConfig {

	/**
	 * Each JSON key matches its field name exactly, including case.
	 */
	@JsonProperty("newsBannerAdPosition")
	private int newsBannerAdPosition;

	@JsonProperty("newsBoxAdPosition")
	private int newsBoxAdPosition;

	@JsonProperty("showNewsBannerAd")
	private boolean showNewsBannerAd;

	@JsonProperty("showNewsBoxAd")
	private boolean showNewsBoxAd;

	@JsonProperty("showWeatherBannerAd")
	private boolean showWeatherBannerAd;

	@JsonProperty("showWeatherBoxAd")
	private boolean showWeatherBoxAd;

	@JsonProperty("weatherBannerAdPosition")
	private int weatherBannerAdPosition;
	
	/**
	 * This is a separate key from weatherBannerAdPosition; both values are stored and read
	 * independently, and nothing in this class chooses between them.
	 */
	@JsonProperty("weatherBannerAdPosition600")
	private int weatherBannerAdPosition600;

	@JsonProperty("weatherBoxAdPosition")
	private int weatherBoxAdPosition;
	
	@JsonProperty("weatherBoxAdPosition600")
	private int weatherBoxAdPosition600;

	public int getNewsBannerAdPosition() {
		return newsBannerAdPosition;
	}

	public int getNewsBoxAdPosition() {
		return newsBoxAdPosition;
	}

	public int getWeatherBannerAdPosition() {
		return weatherBannerAdPosition;
	}
	
	public int getWeatherBannerAdPosition600() {
		return weatherBannerAdPosition600;
	}

	public int getWeatherBoxAdPosition() {
		return weatherBoxAdPosition;
	}
	
	public int getWeatherBoxAdPosition600() {
		return weatherBoxAdPosition600;
	}

	/**
	 * Flags and positions are unrelated fields. A position is returned even when its show flag is
	 * false, so checking the flag is left to callers.
	 */
	public boolean isShowNewsBannerAd() {
		return showNewsBannerAd;
	}

	public boolean isShowNewsBoxAd() {
		return showNewsBoxAd;
	}

	public boolean isShowWeatherBannerAd() {
		return showWeatherBannerAd;
	}

	public boolean isShowWeatherBoxAd() {
		return showWeatherBoxAd;
	}

	/**
	 * Setters store any int unchanged, including negative values.
	 */
	public void setNewsBannerAdPosition(int newsBannerAdPosition) {
		this.newsBannerAdPosition = newsBannerAdPosition;
	}

	public void setNewsBoxAdPosition(int newsBoxAdPosition) {
		this.newsBoxAdPosition = newsBoxAdPosition;
	}

	public void setShowNewsBannerAd(boolean showNewsBannerAd) {
		this.showNewsBannerAd = showNewsBannerAd;
	}

	public void setShowNewsBoxAd(boolean showNewsBoxAd) {
		this.showNewsBoxAd = showNewsBoxAd;
	}

	public void setShowWeatherBannerAd(boolean showWeatherBannerAd) {
		this.showWeatherBannerAd = showWeatherBannerAd;
	}

	public void setShowWeatherBoxAd(boolean showWeatherBoxAd) {
		this.showWeatherBoxAd = showWeatherBoxAd;
	}

	public void setWeatherBannerAdPosition(int weatherBannerAdPosition) {
		this.weatherBannerAdPosition = weatherBannerAdPosition;
	}
	
	public void setWeatherBannerAdPosition600(int weatherBannerAdPosition600) {
		this.weatherBannerAdPosition600 = weatherBannerAdPosition600;
	}

	public void setWeatherBoxAdPosition(int weatherBoxAdPosition) {
		this.weatherBoxAdPosition = weatherBoxAdPosition;
	}
	
	public void setWeatherBoxAdPosition600(int weatherBoxAdPosition600) {
		this.weatherBoxAdPosition600 = weatherBoxAdPosition600;
	}
}
