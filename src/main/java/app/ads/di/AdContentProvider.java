/*
 * Builds the interstitial ad manager for injection. provideAdContent takes fifteen collaborators
 * and forwards them, in the same order, to AdsModule.companion.createInterstitialAdManager. That
 * method checks each one for null and supplies the FirebaseInAppMessaging instance itself. The
 * result then passes through Preconditions.checkNotNullFromProvides, so a null from the module
 * throws here instead of entering the graph. The class holds no state, and only the static method
 * does any work.
 */
package app.ads.di;

import ad.request.AdCountryCodeInteractor;
import ad.request.AdManagementHelper;
import ad.request.InterstitialTelemetry;

import app.ads.url.AdUrlBuilder;

import bh.InAppReviewInteractor;

import ui.adclose.AdShownFlag;

import ads.experiment.OverviewExperimentAdParams;

import app.core.DispatcherProvider;
import app.core.TimeProvider;

import app.ads.request.AdManagerRequestFactory;

import app.serialization.CountryResolver;

import ads2.InterstitialAdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ads.bidding.HeaderBiddingAdLoader;

import ads5.RequestIdGenerator;

import app.core.prefs.SharedPrefsStore;

import app.core2.BuildMode;

public abstract class AdContentProvider implements Factory {
    public static InterstitialAdManager provideAdContent(TimeProvider timeProvider, CountryResolver countryResolver, RequestIdGenerator requestIdGenerator,
            AdManagementHelper adManagementHelper, HeaderBiddingAdLoader headerBiddingAdLoader, SharedPrefsStore sharedPrefsStore,
            AdUrlBuilder adUrlBuilder, AdManagerRequestFactory adManagerRequestFactory,
            InterstitialTelemetry interstitialTelemetry, DispatcherProvider dispatcherProvider,
            InAppReviewInteractor inAppReviewInteractor, AdShownFlag adShownFlag,
            AdCountryCodeInteractor adCountryCodeInteractor, BuildMode buildMode,
            OverviewExperimentAdParams overviewExperimentAdParams) {
        // checkNotNullFromProvides returns the object it was given when that object is non-null,
        // and throws a NullPointerException when it is null.
        return (InterstitialAdManager) Preconditions.checkNotNullFromProvides(AdsModule.companion.createInterstitialAdManager(timeProvider, countryResolver, requestIdGenerator,
                adManagementHelper, headerBiddingAdLoader, sharedPrefsStore, adUrlBuilder,
                adManagerRequestFactory, interstitialTelemetry, dispatcherProvider,
                inAppReviewInteractor, adShownFlag, adCountryCodeInteractor,
                buildMode, overviewExperimentAdParams));
    }
}
