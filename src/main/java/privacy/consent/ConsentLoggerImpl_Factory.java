/*
 * Dagger factory for ConsentLoggerImpl. get pulls the consent API and the settings holder from
 * their providers, casts them to the constructor's types, and builds a new logger. create wraps a
 * pair of providers in a factory. newInstance builds a logger directly from ready objects.
 */
package privacy.consent;

import com.rensavel.android.features.privacy.api.ConsentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings4.UserSettingsHolder;

public final class ConsentLoggerImpl_Factory implements Factory {
    private final Provider consentApiProvider;
    private final Provider userSettingRepositoryProvider;

    public ConsentLoggerImpl_Factory(Provider consentApiProvider, Provider userSettingRepositoryProvider) {
        this.consentApiProvider = consentApiProvider;
        this.userSettingRepositoryProvider = userSettingRepositoryProvider;
    }

    @Override
    public ConsentLoggerImpl get() {
        // Both providers are queried and a new logger is constructed on every get call.
        return newInstance((ConsentApi) consentApiProvider.get(), (UserSettingsHolder) userSettingRepositoryProvider.get());
    }

    public static ConsentLoggerImpl_Factory create(Provider consentApiProvider, Provider userSettingRepositoryProvider) {
        return new ConsentLoggerImpl_Factory(consentApiProvider, userSettingRepositoryProvider);
    }

    public static ConsentLoggerImpl newInstance(ConsentApi consentApi, UserSettingsHolder userSettingRepository) {
        return new ConsentLoggerImpl(consentApi, userSettingRepository);
    }
}
