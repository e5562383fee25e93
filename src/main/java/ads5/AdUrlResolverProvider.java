/*
 * Static provider that gets the AdUrlBuilder from AdsFactory.createAdsPresenter and passes the
 * configuration, application, preferences, privacy rule and country lookup through unchanged.
 */
package ads5;

import android.app.Application;

import ad.request.AdCountryCodeInteractor;
import app.core.prefs.SharedPrefsStore;
import ads.params.PrivacyRule;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

public abstract class AdUrlResolverProvider implements dagger.internal.Factory {

    public static AdUrlBuilder createAdUrlResolver(IConfiguration iConfiguration,
                                            Application application,
                                            SharedPrefsStore configurationInteractor,
                                            PrivacyRule privacyRule,
                                            AdCountryCodeInteractor adCountryCodeInteractor)
    {
        // The result passes through js.e_2.f and is then cast, so createAdsPresenter must yield an
        // AdUrlBuilder or this line throws ClassCastException.
        return (AdUrlBuilder) js.e_2.f(
                AdsFactory.createAdsPresenter(
                        iConfiguration,
                        application,
                        configurationInteractor,
                        privacyRule,
                        adCountryCodeInteractor));
    }
}
