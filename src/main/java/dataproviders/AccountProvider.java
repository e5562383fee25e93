package dataproviders;

import cache.CacheMap;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import datahub.CurrentLocationHolder;

/** The "Account" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class AccountProvider {
    private final CacheMap<String, LoginRadiusAccount> loginRadiusCache;
    private final CurrentLocationHolder currentLocationHolder;

    public AccountProvider(CacheMap<String, LoginRadiusAccount> loginRadiusCache, CurrentLocationHolder currentLocationHolder) {
        this.loginRadiusCache = loginRadiusCache;
        this.currentLocationHolder = currentLocationHolder;
    }
}
