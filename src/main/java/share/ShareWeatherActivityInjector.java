/*
 * Field-injection helpers for ShareWeatherActivity. Each writes one dependency straight into a
 * field of the activity: the Facebook share helper, the presenter, or the SDK version provider.
 */
package share;

import com.rensavel.android.features.weather.share.view.ShareWeatherActivity;

import app.sdk.SdkVersionProvider;

import app.share.ShareWeatherManager;

public abstract class ShareWeatherActivityInjector {
    public static void injectShareHelper(ShareWeatherActivity shareWeatherActivity, FacebookShareHelper facebookShareHelper) {
        shareWeatherActivity.facebookShare = facebookShareHelper;
    }

    public static void injectPresenter(ShareWeatherActivity shareWeatherActivity, ShareWeatherManager shareWeatherManager) {
        shareWeatherActivity.presenter = shareWeatherManager;
    }

    /**
     * Sets the activity's sdkVersionProvider field.
     */
    public static void injectAnalytics(ShareWeatherActivity shareWeatherActivity, SdkVersionProvider sdkVersionProvider) {
        shareWeatherActivity.sdkVersionProvider = sdkVersionProvider;
    }
}
