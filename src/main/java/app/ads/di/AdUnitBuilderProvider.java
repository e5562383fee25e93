/*
 * Supplies the ad unit id resolver. AdsModule.companion.createAdUnitBuilder first builds an
 * AdRequestConfig from the application and preferences and attaches the country code interactor to
 * it. It then combines that config with the app configuration, and a null result throws here.
 */
package app.ads.di;

import android.app.Application;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ad.request.AdCountryCodeInteractor;
import ad.request.AdUnitIdResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.prefs.SharedPrefsStore;

public abstract class AdUnitBuilderProvider implements Factory {
    public static AdUnitIdResolver provideAdUnitBuilder(IConfiguration iConfiguration, Application application, SharedPrefsStore sharedPrefsStore, AdCountryCodeInteractor adCountryCodeInteractor) {
        return (AdUnitIdResolver) Preconditions.checkNotNullFromProvides(AdsModule.companion.createAdUnitBuilder(iConfiguration, application, sharedPrefsStore, adCountryCodeInteractor));
    }
}
