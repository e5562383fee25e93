/*
 * Builds the ad unit path for the GenAi placement and adds it as AdUnitId in base data;
 * conditional data adds nothing. The path joins the ads account, the local placement, the locale
 * from AdRequestConfig and the GenAi category.
 */
package app.tracking2;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import ads5.AdRequestConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class GenAiAdUnitTracker extends AdParamsProvider {
    private final IConfiguration configuration;
    private final AdRequestConfig phoneAdUnitBuilder;

    public GenAiAdUnitTracker(PrivacyRule privacyRule, IConfiguration configuration, AdRequestConfig phoneAdUnitBuilder) {
        Intrinsics.checkNotNullParameter(privacyRule, "privacyRule");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(phoneAdUnitBuilder, "phoneAdUnitBuilder");
        super(privacyRule);
        this.configuration = configuration;
        this.phoneAdUnitBuilder = phoneAdUnitBuilder;
    }

    /**
     * Each segment is preceded by a slash, so account "123", placement "local", locale "en" and
     * category "ai" give "/123/local/en/ai". The configuration is read again on every call.
     */
    private final String buildAdUnitId() {
        return "/" + this.configuration.getGoogleAdsConfig().getAccount() + "/" + this.configuration.getGoogleAdsConfig().getLocalAdOpsPlacement() + "/" + this.phoneAdUnitBuilder.getLocale() + "/" + this.configuration.getGoogleAdsConfig().getGenAi().getCategory();
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
        Intrinsics.checkNotNullParameter(packageData, "packageData");
        packageData.put("AdUnitId", buildAdUnitId());
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
        Intrinsics.checkNotNullParameter(packageData, "packageData");
    }
}
