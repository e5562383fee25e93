/*
 * Wires the splash-screen sponsorship ad pipeline. It creates the telemetry presenter, the ad
 * loader builder and the parameter holder taken from the sponsorship maps config. It then builds
 * the SplashScreenAdLoader that combines them with the parameter collector, request factory and
 * GDPR manager.
 */
package ads5;

import android.app.Application;
import android.content.Context;

import com.rensavel.weathereyeandroid.core.setting.DataMapsConfig;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ads.params.AdParamsCollector;
import ads.params.ParamBundle;
import ads.params.ParamHolder;
import ads.params.PrivacyRule;

import ad.request.AdCountryCodeInteractor;

import app.ads.request.AdManagerRequestFactory;
import app.core.prefs.SharedPrefsStore;
import app.di4.ResourceUtils;
import app.privacy.gdpr.GdprManager;
import app.tracking2.SponsorshipPresenter;

public class AdsFactory {

     AdLoaderBuilder createAdsController(Context applicationContext, SponsoredSplashPresenter controller, TelemetryCaller telemetry){
        return new AdLoaderBuilder(applicationContext, controller, telemetry);
    }

    static TelemetryCaller createAdsPresenter( IConfiguration config, Application application, SharedPrefsStore defaultTWNAppSharedPreferences, PrivacyRule privacyRule, AdCountryCodeInteractor countryCodeUseCase){
        // The presenter receives a fresh AdRequestConfig enriched with geo information from the
        // country code interactor, plus a large-screen flag derived from the application's
        // resources.
        return new SponsorshipPresenter(config, new AdRequestConfig(application, defaultTWNAppSharedPreferences).withGeoInfo(countryCodeUseCase), ResourceUtils.isLargeScreen(application), privacyRule);

    }

    ParamHolder createDataMapper(DataMapsConfig sponsorshipConfig){
        // The three parts of the sponsorship maps config are passed through in order: mapper,
        // assigner, builder.
        return new ParamBundle(sponsorshipConfig.getMapper(), sponsorshipConfig.getAssigner(), sponsorshipConfig.getBuilder());
    }

    static DataMapsConfig getSponsorshipMapsConfig(IConfiguration config){
        // Walks the config from the Google ads settings to the splash-screen sponsorship entry; a
        // null at any step of the chain throws a NullPointerException.
        return config.getGoogleAdsConfig().getSplashScreenSponsorshipConfig().getSponsorshipMaps();
    }

    static AdRequestHandler createSplashAdLoader(AdLoaderBuilder adLoaderBuilder, ParamHolder paramHolder, AdParamsCollector adDataLoader, AdManagerRequestFactory adRequestFactory, GdprManager gdpr) {
        return new SplashScreenAdLoader(adLoaderBuilder, paramHolder, adDataLoader, adRequestFactory, gdpr);
    }

}
