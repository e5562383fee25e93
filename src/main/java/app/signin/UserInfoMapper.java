/*
 * Maps an email address to an Observable of UserInfoResult by querying NewZuluUserService. The
 * query uses the vhost from the current UgcConfig and the API key supplied at construction. The
 * UGC config is read from RemoteConfigManager on every call rather than stored. apply lets the
 * class serve as an RxJava Function from String to Observable, as EnrichEventFunction uses it in
 * flatMap.
 */
package app.signin;

import com.rensavel.android.common.configuration.model.UgcConfig;
import com.rensavel.weathereyeandroid.unified.newzulu.NewZuluUserService;
import com.rensavel.weathereyeandroid.unified.newzulu.model.UserInfoResult;

import app.analytics3.RemoteConfigManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class UserInfoMapper implements Function {
    private final NewZuluUserService userService;
    private final RemoteConfigManager remoteConfigInteractor;
    private final String apiKey;

    public UserInfoMapper(
            final NewZuluUserService service,
            final RemoteConfigManager remoteConfigInteractor,
            final String apiKey
    ) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.userService = service;
        this.remoteConfigInteractor = remoteConfigInteractor;
        this.apiKey = apiKey;
    }

    public Observable fetchUserInfo(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        Observable<UserInfoResult> userInfo = userService.getUserInfoByEmail(getUgcConfig().getVhost(),
                apiKey,
                email);
        Intrinsics.checkNotNullExpressionValue(userInfo, "service.getUserInfoByEma…fig.vhost, apiKey, email)");
        return userInfo;
    }

    @Override
    public Object apply(Object o) {
        return this.fetchUserInfo((String) o);
    }

    public final UgcConfig getUgcConfig() {
        // The Kotlin class reference selects which config object the manager returns, and the
        // result is cast to UgcConfig.
        return (UgcConfig) this.remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(UgcConfig.class));
    }
}
