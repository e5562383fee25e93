/*
 * Registered on the web player as "InitializationHandler" so the page can report its license
 * details. storeKeyInformation maps the level string to a LicenseTier, logs license errors, stores
 * a RequestState built from the tier, key and epoch in the shared BridgeConfig, and then runs any
 * component group waiting in the plugin host. Registration is posted to the main-thread handler,
 * so the page can call in only after that post has run.
 */
package app.webbridge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.ads.cache.RequestState;

import app.jsbridge.BridgeConfig;
import app.jsbridge.ComponentGroup;
import app.jsbridge.PluginHost;

import app.license.LicenseChecker;
import app.license.LicenseTier;

import app.res.PlayerStrings;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LicenseJsInterface
{
    private final BridgeConfig config;
    private final Context context;

    public LicenseJsInterface(Context context, WebView jwEngine, Handler mainThreadHandler, BridgeConfig config) {
        this.context = context;
        this.config = config;
        mainThreadHandler.post(() -> registerInterface(jwEngine));
    }

    @JavascriptInterface
    public final void storeKeyInformation(String licenseLevel, String licenseKey, long epoch) {
        // A case-insensitive "ads" is renamed: "Ads" becomes LEGACY_ADS, while "premium" becomes
        // PREMIUM; valueOf throws IllegalArgumentException for a name with no matching constant.
        boolean isAds = licenseLevel.toUpperCase(Locale.US).equals("ADS");
        String str = licenseLevel;
        if (isAds) {
            str = "LEGACY_ADS";
        }
        LicenseTier licenseTier = LicenseTier.valueOf(str.toUpperCase(Locale.US));
        RequestState requestState = new RequestState(licenseTier, licenseKey, epoch);

        LicenseChecker.logLicenseErrors(context, licenseTier, epoch);

        this.config.requestState = requestState;

        PluginHost pluginHost = config.pluginHost;

        // Send the pending group, if any, and clear it
        ComponentGroup current = pluginHost.current;
        // The pending group is run once and then cleared, so a later call does not send it again.
        if (current != null) {
            pluginHost.scriptRunner.run(current.name, current.enabled, false, current.components);
            pluginHost.current = null;
        }

        List<String> paidTiers = Arrays.asList("FREE", "PLATINUM", "PREMIUM");
        if (paidTiers.contains(requestState.adProvider.name())) {
            Log.e("Important", context.getResources().getString(PlayerStrings.tierNotice));
        }

        context.getResources().getString(PlayerStrings.premiumAdsLicense);
    }

    @JavascriptInterface
    public final void storeWebplayerVersion(String version) {
    }

    private void registerInterface(final WebView jwEngine) {
        // interfaceName decides what JS will use to reference this java class instance
        jwEngine.addJavascriptInterface(this, "InitializationHandler");
    }
}
