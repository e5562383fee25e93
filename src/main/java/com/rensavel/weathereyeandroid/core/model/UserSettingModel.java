/*
 * Holds one user's app settings as a Jackson-bound bean: locale and country strings, unit and
 * time-format choices, and many boolean flags. The follow-me temperature and system units may be
 * left null, and their getters then return the general temperature and system units instead.
 * hasSetFollowMeSettings reports whether both follow-me units were stored explicitly, so callers
 * can tell a real follow-me choice from that fallback. All state is plain fields with no
 * validation, so any value, including null for object fields, is accepted by the setters and
 * returned unchanged.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.core.setting.TimeFormat;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.weathereyeandroid.core.setting.WindUnit;

/**
 * Unknown JSON keys are skipped during deserialization rather than failing it, so stored settings
 * that carry extra keys still load.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserSettingModel {
	private String activation;
	private String countryCode;
	private String locale;
	private TimeFormat timeFormat;
	/**
	 * Null means no follow-me temperature was chosen; getFollowMeTemperatureUnit then falls back
	 * to temperatureUnit.
	 */
	private Temperature followMeTemperatureUnit;
	/**
	 * Null means no follow-me system unit was chosen; getFollowMeSystemUnit then falls back to
	 * systemUnit.
	 */
	private Unit followMeSystemUnit;
	private Temperature temperatureUnit;
	/**
	 * Wind unit has no follow-me counterpart, so it applies the same way whatever follow-me is set
	 * to.
	 */
	private WindUnit windUnit;
	private Unit systemUnit;
	/**
	 * Boolean flags without an initializer start false on a new instance and stay false when their
	 * key is absent from the JSON.
	 */
	private boolean isNotificationsAllowed;
	private boolean isNotificationsActivationShown;
	private boolean isNotificationsRemainderShown;
	private boolean isMapHintShown;
	private boolean isWatchFaceEnabled;
	private boolean isCnpNotificationsWelcomeScreenShown;
	private boolean isEuUserConsentPolicyShown;
	/**
	 * The explicit false matches the primitive default, so removing it changes nothing.
	 */
	private boolean isDemographicShown = false;
	private boolean isFollowMe;
	private boolean isPssShownInPortrait;
	private boolean isPssShownInLandscape;
	private boolean isSendInfoSponsors;
	private boolean isSendInfoTWN;
	/**
	 * These user profile values are free strings with no format check here.
	 */
	private String uupId;
	private String userGender;
	private String userBirthYear;
	/**
	 * Boxed Long, so null means no update time was recorded, unlike a primitive that would read as
	 * zero.
	 */
	private Long uupLastUpdate;
	private boolean isSettingsAppliedToAll;
	/**
	 * Starts true, unlike the other flags, so a fresh instance treats unit settings as applying to
	 * all.
	 */
	private boolean isSettingsUnitAppliedToAll = true;
	/**
	 * Also starts true by default, so temperature settings apply to all until set false.
	 */
	private boolean isSettingsTemperatureAppliedToAll = true;
	private boolean isPsaAppliedToAll;
	private boolean isWeatherOverviewHintShown;
	private boolean isUnifiedHintShown;
	private boolean changeLocationsHintShown;

	public String getActivation() {
		return activation;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public Unit getFollowMeSystemUnit() {
		// Returns the follow-me value when set, else the general one; for example, with
		// followMeSystemUnit null and systemUnit set, this returns systemUnit. It is null only
		// when both are null.
		return followMeSystemUnit != null ? followMeSystemUnit : systemUnit;
	}

	public Temperature getFollowMeTemperatureUnit() {
		// Same fallback as getFollowMeSystemUnit, applied to temperature: a null follow-me
		// temperature yields temperatureUnit.
		return followMeTemperatureUnit != null ? followMeTemperatureUnit : temperatureUnit;
	}

	public String getLocale() {
		return locale;
	}

	public Unit getSystemUnit() {
		return systemUnit;
	}

	public Temperature getTemperatureUnit() {
		return temperatureUnit;
	}

	public TimeFormat getTimeFormat() {
		return timeFormat;
	}

	public String getUupId() {
		return uupId;
	}

	public String getUserGender() {
		return userGender;
	}

	public String getUserBirthYear() {
		return userBirthYear;
	}

	public Long getUupLastUpdate() {
		return uupLastUpdate;
	}

	public WindUnit getWindUnit() {
		return windUnit;
	}

	/**
	 * True only when both follow-me units are non-null. If only one is set this is false, even
	 * though that getter returns its own value and not the fallback.
	 */
	public boolean hasSetFollowMeSettings() {
		return followMeTemperatureUnit != null && followMeSystemUnit != null;

	}

	public boolean isChangeLocationsHintShown() {
		return changeLocationsHintShown;
	}

	public boolean isCnpNotificationsWelcomeScreenShown() {
		return isCnpNotificationsWelcomeScreenShown;
	}

	public boolean isDemographicShown() {
		return isDemographicShown;
	}

	public boolean isEuUserConsentPolicyShown() {
		return isEuUserConsentPolicyShown;
	}

	public boolean isFollowMe() {
		return isFollowMe;
	}

	public boolean isMapHintShown() {
		return isMapHintShown;
	}

	public boolean isNotificationsActivationShown() {
		return isNotificationsActivationShown;
	}

	public boolean isNotificationsAllowed() {
		return isNotificationsAllowed;
	}

	public boolean isNotificationsRemainderShown() {
		return isNotificationsRemainderShown;
	}

	public boolean isPsaAppliedToAll() {
		return isPsaAppliedToAll;
	}

	public boolean isPssShownInLandscape() {
		return isPssShownInLandscape;
	}

	public boolean isPssShownInPortrait() {
		return isPssShownInPortrait;
	}

	public boolean isSendInfoSponsors() {
		return isSendInfoSponsors;
	}

	public boolean isSendInfoTWN() {
		return isSendInfoTWN;
	}

	public boolean isSettingsAppliedToAll() {
		return isSettingsAppliedToAll;
	}

	public boolean isSettingsTemperatureAppliedToAll() {
		return isSettingsTemperatureAppliedToAll;
	}

	public boolean isSettingsUnitAppliedToAll() {
		return isSettingsUnitAppliedToAll;
	}

	public boolean isUnifiedHintShown() {
		return isUnifiedHintShown;
	}

	public boolean isWatchFaceEnabled() {
		return isWatchFaceEnabled;
	}

	public boolean isWeatherOverviewHintShown() {
		return isWeatherOverviewHintShown;
	}

	public void setActivation(String activation) {
		this.activation = activation;
	}

	public void setChangeLocationsHintShown(boolean changeLocationsHintShown) {
		this.changeLocationsHintShown = changeLocationsHintShown;
	}

	public void setCnpNotificationsWelcomeScreenShown(
			boolean isCnpNotificationsWelcomeScreenShown) {
		this.isCnpNotificationsWelcomeScreenShown = isCnpNotificationsWelcomeScreenShown;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setDemographicShown(boolean isDemographicShown) {
		this.isDemographicShown = isDemographicShown;
	}

	public void setEuUserConsentPolicyShown(boolean isEuUserConsentPolicyShown) {
		this.isEuUserConsentPolicyShown = isEuUserConsentPolicyShown;
	}

	public void setFollowMe(boolean isFollowMe) {
		this.isFollowMe = isFollowMe;
	}

	public void setFollowMeSystemUnit(Unit followMeSystemUnit) {
		this.followMeSystemUnit = followMeSystemUnit;
	}

	public void setFollowMeTemperatureUnit(Temperature followMeTemperatureUnit) {
		this.followMeTemperatureUnit = followMeTemperatureUnit;
	}

	public void setIsSendInfoSponsors(boolean isSendInfoSponsors) {
		this.isSendInfoSponsors = isSendInfoSponsors;
	}

	public void setIsSendInfoTWN(boolean isSendInfoTWN) {
		this.isSendInfoTWN = isSendInfoTWN;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setMapHintShown(boolean isMapHintShown) {
		this.isMapHintShown = isMapHintShown;
	}

	public void setNotificationsActivationShown(
			boolean isNotificationsActivationShown) {
		this.isNotificationsActivationShown = isNotificationsActivationShown;
	}

	public void setNotificationsAllowed(boolean isNotificationsAllowed) {
		this.isNotificationsAllowed = isNotificationsAllowed;
	}

	public void setNotificationsRemainderShown(
			boolean isNotificationsRemainderShown) {
		this.isNotificationsRemainderShown = isNotificationsRemainderShown;
	}

	public void setPsaAppliedToAll(boolean isPsaAppliedToAll) {
		this.isPsaAppliedToAll = isPsaAppliedToAll;
	}

	public void setPssShownInLandscape(boolean isPssShownInLandscape) {
		this.isPssShownInLandscape = isPssShownInLandscape;
	}

	public void setPssShownInPortrait(boolean isPssShownInPortrait) {
		this.isPssShownInPortrait = isPssShownInPortrait;
	}

	public void setSettingsAppliedToAll(boolean isSettingsAppliedToAll) {
		this.isSettingsAppliedToAll = isSettingsAppliedToAll;
	}

	public void setSettingsTemperatureAppliedToAll(
			boolean isSettingsTemperatureAppliedToAll) {
		this.isSettingsTemperatureAppliedToAll = isSettingsTemperatureAppliedToAll;
	}

	public void setSettingsUnitAppliedToAll(boolean isSettingsUnitAppliedToAll) {
		this.isSettingsUnitAppliedToAll = isSettingsUnitAppliedToAll;
	}

	public void setSystemUnit(Unit systemUnit) {
		this.systemUnit = systemUnit;
	}

	public void setTemperatureUnit(Temperature temperatureUnit) {
		this.temperatureUnit = temperatureUnit;
	}

	public void setTimeFormat(TimeFormat timeFormat) {
		this.timeFormat = timeFormat;
	}

	public void setUnifiedHintShown(boolean isUnifiedHintShown) {
		this.isUnifiedHintShown = isUnifiedHintShown;
	}

	public void setUupId(String uupId) {
		this.uupId = uupId;
	}

	public void setUserGender(String userGender) {
		this.userGender = userGender;
	}

	public void setUserBirthYear(String userBirthYear) {
		this.userBirthYear = userBirthYear;
	}

	public void setUupLastUpdate(Long uupLastUpdate) {
		this.uupLastUpdate = uupLastUpdate;
	}

	public void setWatchFaceEnabled(boolean isWatchFaceEnabled) {
		this.isWatchFaceEnabled = isWatchFaceEnabled;
	}

	public void setWeatherOverviewHintShown(boolean isWeatherOverviewHintShown) {
		this.isWeatherOverviewHintShown = isWeatherOverviewHintShown;
	}

	public void setWindUnit(WindUnit windUnit) {
		this.windUnit = windUnit;
	}
}
