/*
 * Adds download, expiry and refresh timing to JSON models so callers can ask whether cached data
 * is still fresh or has expired, judged against the device clock.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ExpirableModel extends BaseModel {

	/**
	 * Fallback durations in seconds, used when the JSON value is zero; isExpired and isFresh
	 * multiply by 1000 because downloadTime is compared with System.currentTimeMillis.
	 */
	private static final long MIN_EXPIRATION_TIME = 600;
	private static final long MIN_REFRESH_TIME = 300;
	
	@JsonProperty("DownloadTime")
	private long downloadTime;
	@JsonProperty("ExpirationTime")
	private long expirationTime;
	@JsonProperty("RefreshTime")
	private long refreshTime;

	public long getDownloadTime() {
		return downloadTime;
	}

	public long getExpirationTime() {
		
		long time = expirationTime;
		
		// Only zero is replaced by the fallback; a negative value is returned as it is.
		if (expirationTime == 0) {
			time = MIN_EXPIRATION_TIME;
		}
		
		return time;
	}

	public long getRefreshTime() {

		long time = refreshTime;
		
		if (refreshTime == 0) {
			time = MIN_REFRESH_TIME;
		}
		
		return time;
	}

	public boolean isExpired() {
		
		boolean isExpired;
		
		// A zero download time means nothing was downloaded, so the data counts as expired; with
		// downloadTime 1,000,000 and the default 600 seconds, it expires once the clock reaches
		// 1,600,000 ms.
		if (downloadTime == 0) {
			isExpired = true;
		}
		else {
			long expirationTime = (getExpirationTime() * 1000);
			long expirationDate = downloadTime + expirationTime;
			
			long now = System.currentTimeMillis();
			
			// The boundary instant counts as expired, since only an expiry date later than now
			// keeps the data valid.
			if (expirationDate > now) {
				isExpired = false;
			}
			else {
				isExpired = true;
			}
		}
		
		return isExpired;
	}

	public boolean isFresh() {
		
		boolean isFresh = false;
		
		// Without a download time the data is never fresh; otherwise it stays fresh for the
		// refresh time, by default 300 seconds, after the download.
		if (downloadTime != 0) {
			long refreshTime = (getRefreshTime() * 1000);
			long freshnessDate = downloadTime + refreshTime;
			
			long now = System.currentTimeMillis();
			
			if (freshnessDate > now) {
				isFresh = true;
			}
		}
		
		return isFresh;
	}
	
	public void setDownloadTime(long downloadTime) {
		this.downloadTime = downloadTime;
	}

	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}
}
