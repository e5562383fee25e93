/*
 * Stores the settings holder, location update listener, location holder and account cache in final
 * fields set once by the constructor. The cache type fixes its keys as strings and its values as
 * LoginRadiusAccount objects.
 */
package dataproviders;

import app.settings4.UserSettingsHolder;
import common.LocationUpdateListener;
import cache.CacheMap;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import datahub.CurrentLocationHolder;

/** The "UserSetting" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class UserSettingProvider {
    private final UserSettingsHolder userSettings;
    private final LocationUpdateListener locationUpdateListener;
    /**
     * This is kept by reference, so providers built with the same holder instance all share one
     * object rather than separate copies.
     */
    private final CurrentLocationHolder currentLocationHolder;
    private final CacheMap<String, LoginRadiusAccount> loginRadiusCache;

    public UserSettingProvider(UserSettingsHolder userSettings, LocationUpdateListener locationUpdateListener, CurrentLocationHolder currentLocationHolder, CacheMap<String, LoginRadiusAccount> loginRadiusCache) {
        this.userSettings = userSettings;
        this.locationUpdateListener = locationUpdateListener;
        this.currentLocationHolder = currentLocationHolder;
        this.loginRadiusCache = loginRadiusCache;
    }
}
