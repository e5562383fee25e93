/*
 * Supplies an app.api.UserAgentProvider by asking the NetworkApiModule to build it from an
 * AppVersionInfo. get() reads that dependency from the stored provider on every call, casts it and
 * hands both to the static provideAppInfo, which other code can also call directly when it already
 * holds an AppVersionInfo.
 */
package app.di.api;

import app.account.AccountProvider;
import app.api.UserAgentProvider;
import app.di.internal.Factory;
import app.di.internal.Preconditions2;
import app.startup2.AppVersionInfo;

public final class AppInfoFactory implements Factory<UserAgentProvider> {

    private final AccountProvider appVersionProvider;

    private final NetworkApiModule module;

    public AppInfoFactory(NetworkApiModule module, AccountProvider appVersionProvider) {
        this.module = module;
        this.appVersionProvider = appVersionProvider;
    }

    public static AppInfoFactory create(NetworkApiModule module, AccountProvider appVersionProvider) {
        return new AppInfoFactory(module, appVersionProvider);
    }

    /**
     * The module's result goes through Preconditions2.checkNotNull before the cast to the return
     * type.
     */
    public static UserAgentProvider provideAppInfo(NetworkApiModule module, AppVersionInfo appVersionProvider) {
        return (UserAgentProvider) Preconditions2.checkNotNull(module.provideClientHeadersInjector(appVersionProvider));
    }


    @Override
    public UserAgentProvider get() {
        // The cast throws ClassCastException if the provider yields anything other than an
        // AppVersionInfo.
        return provideAppInfo(this.module, (AppVersionInfo) this.appVersionProvider.get());
    }
}
