/*
 * Static helper that builds the pre-roll VideoAdsLoader through AdsModule, gathering ad
 * parameters, configuration, location, user settings, partner matching, build mode and experiment
 * ad params.
 */
package di.video;

import ad.request.AdParameterBuilder;
import app.core2.BuildMode;
import app.di4.AdvancedLocationManager;
import app.settings4.UserSettingsHolder;
import app.video2.VideoAdsLoader;
import ads.experiment.OverviewExperimentAdParams;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import partner.PartnerMatcher;

public abstract class PreRollAdsManagerFactory implements Factory {
    public static VideoAdsLoader proxyProvidePreRollAdsManager(AdsModule instance,
            AdParameterBuilder adParameterBuilder, IConfiguration configuration,
            AdvancedLocationManager advancedLocationManager,
            UserSettingsHolder userSettingRepository, PartnerMatcher partnerNameProvider,
            BuildMode applicationMode, OverviewExperimentAdParams overviewTestAdParamsInteractor) {
        // The seven arguments go to providePreRollAdsManager in the same order the VideoAdsLoader
        // constructor takes them; a null loader throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePreRollAdsManager(adParameterBuilder, configuration, advancedLocationManager, userSettingRepository, partnerNameProvider, applicationMode, overviewTestAdParamsInteractor));
    }
}
