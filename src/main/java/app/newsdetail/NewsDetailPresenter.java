/*
 * Prepares a news article for display and sharing. loadNews stores the article's title and share
 * URL, then asks AdParameterBuilder for ad parameters. When they arrive through the callback, it
 * builds the article URL with location, autoplay, premium and ad parameters and emits it on
 * urlLiveData. publishShareContent later emits the stored title and URL pair on shareLiveData, so
 * it depends on loadNews having run first.
 */
package app.newsdetail;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import ad.request.AdParameterBuilder;

import app.core.log.Logger2;
import app.core.prefs.SharedPrefsStore;
import app.serialization.CountryResolver;
import app.startup2.NetworkPowerState;
import app.ui.system.SingleLiveEvent;

import ads.experiment.OverviewExperimentAdParams;
import ads.params.ParamHolder;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.configuration.model.BaseUrlConfig;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.newsdetail.model.NewsViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import prefs.ext.PrefsKt;

public final class NewsDetailPresenter {

    private final NetworkPowerState batteryDataSaver;
    private final SharedPrefsStore sharedPreferences;
    private final AdParameterBuilder adParamBuilder;
    private final ParamHolder dataProviderTranslator;
    private final CountryResolver appLocale;
    private final BaseUrlConfig baseUrlConfig;
    private final OverviewExperimentAdParams overviewAdParamsInteractor;

    /**
     * Both events are exposed to observers only as LiveData, through the getters below.
     */
    private final SingleLiveEvent urlLiveData = new SingleLiveEvent();
    private final SingleLiveEvent shareLiveData = new SingleLiveEvent();

    /**
     * Title and share URL of the article most recently passed to loadNews; null until the first
     * call.
     */
    private Pair shareContent;

    public NewsDetailPresenter(NetworkPowerState batteryDataSaverUtil, SharedPrefsStore appSharedPreferences, AdParameterBuilder adParameterBuilder, ParamHolder dataProviderTranslator, CountryResolver appLocale, BaseUrlConfig baseUrlConfig, OverviewExperimentAdParams overviewTestAdParamsInteractor) {
        Intrinsics.checkNotNullParameter(batteryDataSaverUtil, "batteryDataSaverUtil");
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        Intrinsics.checkNotNullParameter(adParameterBuilder, "adParameterBuilder");
        Intrinsics.checkNotNullParameter(dataProviderTranslator, "dataProviderTranslator");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(baseUrlConfig, "baseUrlConfig");
        Intrinsics.checkNotNullParameter(overviewTestAdParamsInteractor, "overviewTestAdParamsInteractor");
        this.batteryDataSaver = batteryDataSaverUtil;
        this.sharedPreferences = appSharedPreferences;
        this.adParamBuilder = adParameterBuilder;
        this.dataProviderTranslator = dataProviderTranslator;
        this.appLocale = appLocale;
        this.baseUrlConfig = baseUrlConfig;
        this.overviewAdParamsInteractor = overviewTestAdParamsInteractor;
    }

    /**
     * Gives "1" only when the user's autoplay setting is on, the device is on Wi-Fi and power
     * saving is off. Any other combination, such as Wi-Fi with power saving on, gives "0".
     */
    private final String autoplayParam() {
        return (PrefsKt.isVideoAutoplayEnabled(this.sharedPreferences) && batteryDataSaver.isOnWifi() && !batteryDataSaver.isPowerSaveEnabled()) ? "1" : "0";
    }

    private final String inAppPurchaseParam() {
        return PrefsKt.isPremium(this.sharedPreferences) ? "1" : "0";
    }

    public final LiveData getUrlLiveData() {
        return this.urlLiveData;
    }

    public final LiveData getShareLiveData() {
        return this.shareLiveData;
    }

    public final void loadNews(Context context, NewsViewModel newsModel, final LocationModel locationModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(newsModel, "newsModel");
        Intrinsics.checkNotNullParameter(locationModel, "locationModel");
        // The web base URL depends on whether the locale is French. Both article path strings are
        // appended to that same base, so the AMP and non-AMP URLs differ only in their path.
        String baseUrl = baseUrlConfig.getWebUrl(appLocale.isFrench());
        final String ampUrl = baseUrl + context.getString(R.string.amp_news_article_path);
        final String legacyNonAmpUrl = baseUrl + context.getString(R.string.news_article_path);

        // Stored now but emitted only when publishShareContent is called.
        shareContent = TuplesKt.to(newsModel.getTitle(), newsModel.getShareUrl());

        // The callback is registered before requestParameters runs so the returned parameters
        // reach it; the final URL is built only inside this callback.
        adParamBuilder.setCallback(new AdParameterBuilder.Callback() {
            @Override
            public void onParams(List params) {
                Intrinsics.checkNotNullParameter(params, "params");
                List list = CollectionsKt.toMutableList((Collection) params);

                // Every occurrence of the AMP article prefix is rewritten to the non-AMP path,
                // case-sensitively; a content URL without that prefix passes through unchanged.
                String newUrl = StringsKt.replace(newsModel.getContentUrl(), ampUrl, legacyNonAmpUrl, false);
                // Uri.Builder encodes each appended query value, and placecode comes from the
                // location given to loadNews.
                String url = Uri.parse(newUrl).buildUpon().appendQueryParameter("placecode", locationModel.getPlaceCode()).appendQueryParameter("autoplayVideo", autoplayParam()).appendQueryParameter("inAppPurchase", inAppPurchaseParam()).build().toString();
                Intrinsics.checkNotNullExpressionValue(url, "parse(formattedUrl)\n    …              .toString()");

                String custParamData = null;

                // Finds the first parameter that starts with cust_params and removes it from the
                // list, so it can be appended once later with the ad position query merged in.
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (StringsKt.startsWith((String) next, "cust_params", false)) {
                        custParamData = (String) next;
                        break;
                    }
                }
                // With no cust_params entry this becomes the empty string, and the remove below
                // then drops an empty entry only if the list holds one.
                if (custParamData == null) {
                    custParamData = "";
                }
                list.remove(custParamData);

                // merge the ad position query into the cust_params entry
                String adPositionQueryParams = overviewAdParamsInteractor.getAllAdPositionQuery();
                if (adPositionQueryParams != null) {
                    // Example: query "pos=top" with no existing entry gives "cust_params=pos=top".
                    // With an existing "cust_params=a%3Db" it gives "cust_params=a%3Db%26pos=top",
                    // where %26 is an encoded ampersand that keeps the addition inside that one
                    // parameter's value.
                    if (custParamData.length() == 0) {
                        custParamData = "cust_params=" + adPositionQueryParams;
                    } else {
                        custParamData = custParamData + "%26" + adPositionQueryParams;
                    }
                }
                // An empty result, meaning no cust_params and no ad position query, adds nothing
                // to the URL.
                if (custParamData.length() > 0) {
                    url = url + "&" + custParamData;
                }
                // The remaining parameters are joined with "&" after one more "&". The -1 limit
                // means no truncation, so the "..." marker never appears.
                String urls = url + "&" + CollectionsKt.joinToString((Iterable) list, "&", "", "", -1, "...", null);

                Logger2.getInstance().debug("NewsDetailPresenter", "params: " + list);
                Logger2.getInstance().debug("NewsDetailPresenter", "URL: " + urls);

                urlLiveData.emit(urls);
            }
        });
        // Requests parameters for the "News" screen; the URL is emitted only after the callback
        // above receives them.
        AdParameterBuilder.requestParameters(adParamBuilder, dataProviderTranslator, locationModel, "News", null, null, false, 16, null);
    }

    /**
     * Emits whatever loadNews last stored, or null if loadNews has never been called.
     */
    public final void publishShareContent() {
        shareLiveData.emit(shareContent);
    }
}
