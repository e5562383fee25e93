/*
 * Holds the construction logic for the ad feature's objects, reached through the single static
 * companion. Each factory method checks every parameter with Kotlin's Intrinsics, which throws and
 * names the offending parameter. It then calls one constructor and returns the new object, with no
 * caching, so every call yields a fresh instance. The provider classes in this package call these
 * methods. Several outputs match later inputs: the fetcher feeds createAdParametersInteractor,
 * whose product feeds createAdRequestHandler, and the eligibility object feeds
 * createInterstitialTracker, whose product feeds createInterstitialAdManager.
 */
package app.ads.di;

import android.app.Application;
import android.content.Context;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.rensavel.android.common.configuration.model.AdsRemoteConfig;
import com.rensavel.android.common.data.api.ServicesApi;
import com.rensavel.weathereyeandroid.core.setting.DataMapsConfig;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ad.request.AdCountryCodeInteractor;
import ad.request.AdManagementHelper;
import ad.request.AdParameterBuilder;
import ad.request.AdParametersInteractor;
import ad.request.AdRequestLoader;
import ad.request.AdUnitIdResolver;
import ad.request.InterstitialEligibility;
import ad.request.InterstitialTelemetry;
import app.ads.url.AdUrlBuilder;
import bh.InAppReviewInteractor;
import app.privacy.gdpr.GdprManager;
import ui.adclose.AdShownFlag;
import ads.experiment.OverviewExperimentAdParams;
import app.settings4.UserSettingsHolder;
import app.core.DispatcherProvider;
import app.core.TimeProvider;
import ads.InCompanionAdPolicy;
import app.ads.request.AdManagerRequestFactory;
import app.serialization.CountryResolver;
import ads2.AdPresenter;
import ads2.InterstitialAdManager;
import ads2.SponsorshipAdLoader;
import ads3.AdMetadataFetcher;
import ads3.ImpressionTracker;
import ads.params.AdParamsCollector;
import ads.params.ParamBundle;
import ads.params.ParamHolder;
import app.ads.CustomFormatAdLoader;
import app.analytics3.RemoteConfigManager;
import app.nortato.NortaToTracker;
import analytics2.DebouncedEventTracker;
import app.telemetry2.TelemetryReporter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.ads.bidding.HeaderBiddingAdLoader;
import okhttp3.OkHttpClient;
import ads5.AdRequestConfig;
import ads5.RequestIdGenerator;
import app.core.prefs.SharedPrefsStore;
import app.core2.BuildMode;

public abstract class AdsModule {
    /**
     * This is the only Companion instance created here, and every factory method is reached as
     * AdsModule.companion.method(...). It is built when AdsModule is first initialized.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its marker argument, which is passed as null above, and defers to the private
         * constructor. The marker type keeps this signature distinct from the no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Wraps the services API in a new AdMetadataFetcher, which is the first input
         * createAdParametersInteractor expects.
         */
        public final AdMetadataFetcher createAdMetadataRepository(ServicesApi servicesApi) {
            Intrinsics.checkNotNullParameter(servicesApi, "servicesApi");
            return new AdMetadataFetcher(servicesApi);
        }

        /**
         * Parameter names differ from their types: correlatorProvider is a RequestIdGenerator and
         * userSettingRepository is a UserSettingsHolder. A null-check failure names the parameter,
         * not the type.
         */
        public final AdParameterBuilder createAdRequestHandler(AdParamsCollector dataProviderManager, AdParametersInteractor adParametersInteractor, RequestIdGenerator correlatorProvider, DispatcherProvider dispatcherProvider, UserSettingsHolder userSettingRepository) {
            Intrinsics.checkNotNullParameter(dataProviderManager, "dataProviderManager");
            Intrinsics.checkNotNullParameter(adParametersInteractor, "adParametersInteractor");
            Intrinsics.checkNotNullParameter(correlatorProvider, "correlatorProvider");
            Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
            Intrinsics.checkNotNullParameter(userSettingRepository, "userSettingRepository");
            return new AdParameterBuilder(dataProviderManager, adParametersInteractor, correlatorProvider, dispatcherProvider, userSettingRepository);
        }

        /**
         * Combines the metadata fetcher with telemetry and GDPR state. The result is the
         * AdParametersInteractor that createAdRequestHandler takes.
         */
        public final AdParametersInteractor createAdParametersInteractor(AdMetadataFetcher adMetadataRepository, TelemetryReporter telemetryLogger, GdprManager userPrivacyInteractor) {
            Intrinsics.checkNotNullParameter(adMetadataRepository, "adMetadataRepository");
            Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
            Intrinsics.checkNotNullParameter(userPrivacyInteractor, "userPrivacyInteractor");
            return new AdParametersInteractor(adMetadataRepository, telemetryLogger, userPrivacyInteractor);
        }

        /**
         * Inputs are checked in declaration order, and the first null one throws. For example, if
         * both sharedPreferences and telemetryLogger are null, the exception names
         * sharedPreferences.
         */
        public final AdPresenter createAdPresenter(AdManagementHelper adManagementHelper, SharedPrefsStore sharedPreferences, RemoteConfigManager remoteConfigInteractor, RequestIdGenerator correlatorProvider, TelemetryReporter telemetryLogger, GdprManager userPrivacyInteractor) {
            Intrinsics.checkNotNullParameter(adManagementHelper, "adManagementHelper");
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
            Intrinsics.checkNotNullParameter(correlatorProvider, "correlatorProvider");
            Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
            Intrinsics.checkNotNullParameter(userPrivacyInteractor, "userPrivacyInteractor");
            return new AdPresenter(adManagementHelper, sharedPreferences, remoteConfigInteractor, correlatorProvider, telemetryLogger, userPrivacyInteractor);
        }

        /**
         * Returns an ImpressionTracker, not a client. The given OkHttpClient is its only
         * constructor argument, and no new client is created here.
         */
        public final ImpressionTracker createOkHttpClient(OkHttpClient okHttpClient) {
            Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
            return new ImpressionTracker(okHttpClient);
        }

        /**
         * Returns an AdManagerRequestFactory built from the user settings.
         * createInterstitialAdManager takes this type as its googleAdProvider argument.
         */
        public final AdManagerRequestFactory createGoogleAdProvider(UserSettingsHolder userSettingRepository) {
            Intrinsics.checkNotNullParameter(userSettingRepository, "userSettingRepository");
            return new AdManagerRequestFactory(userSettingRepository);
        }

        /**
         * Fifteen checked inputs plus one value obtained here make sixteen constructor arguments.
         * The FirebaseInAppMessaging instance is inserted between interstitialTracker and
         * dispatcherProvider, so the constructor's argument order differs from this method's
         * parameter order.
         */
        public final InterstitialAdManager createInterstitialAdManager(TimeProvider timeProvider, CountryResolver appLocale, RequestIdGenerator correlatorProvider, AdManagementHelper adManagementHelper, HeaderBiddingAdLoader headerBiddingInteractor, SharedPrefsStore appSharedPreferences, AdUrlBuilder adContentTaggingInteractor, AdManagerRequestFactory googleAdProvider, InterstitialTelemetry interstitialTracker, DispatcherProvider dispatcherProvider, InAppReviewInteractor inAppReviewInteractor, AdShownFlag interstitialAdsLoadedFlag, final AdCountryCodeInteractor adCountryCodeInteractor, BuildMode applicationMode, OverviewExperimentAdParams overviewTestAdParamsInteractor) {
            Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
            Intrinsics.checkNotNullParameter(appLocale, "appLocale");
            Intrinsics.checkNotNullParameter(correlatorProvider, "correlatorProvider");
            Intrinsics.checkNotNullParameter(adManagementHelper, "adManagementHelper");
            Intrinsics.checkNotNullParameter(headerBiddingInteractor, "headerBiddingInteractor");
            Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
            Intrinsics.checkNotNullParameter(adContentTaggingInteractor, "adContentTaggingInteractor");
            Intrinsics.checkNotNullParameter(googleAdProvider, "googleAdProvider");
            Intrinsics.checkNotNullParameter(interstitialTracker, "interstitialTracker");
            Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
            Intrinsics.checkNotNullParameter(inAppReviewInteractor, "inAppReviewInteractor");
            Intrinsics.checkNotNullParameter(interstitialAdsLoadedFlag, "interstitialAdsLoadedFlag");
            Intrinsics.checkNotNullParameter(adCountryCodeInteractor, "adCountryCodeInteractor");
            Intrinsics.checkNotNullParameter(applicationMode, "applicationMode");
            Intrinsics.checkNotNullParameter(overviewTestAdParamsInteractor, "overviewTestAdParamsInteractor");
            Object obj = InterstitialAdManager.Companion;
            // Taken from FirebaseInAppMessaging's global instance on each call rather than
            // injected, so Firebase must already be initialized when the manager is created.
            FirebaseInAppMessaging firebaseInAppMessagingInstance = FirebaseInAppMessaging.getInstance();
            // Guards the library's return value: a null instance throws with the message
            // getInstance() instead of reaching the constructor.
            Intrinsics.checkNotNullExpressionValue(firebaseInAppMessagingInstance, "getInstance()");
            return new InterstitialAdManager(timeProvider, appLocale, correlatorProvider, adManagementHelper, headerBiddingInteractor, appSharedPreferences, adContentTaggingInteractor, googleAdProvider, interstitialTracker, firebaseInAppMessagingInstance, dispatcherProvider, inAppReviewInteractor, interstitialAdsLoadedFlag, adCountryCodeInteractor, applicationMode, overviewTestAdParamsInteractor);
        }

        /**
         * Takes no input and returns a new AdShownFlag on every call. Two calls to
         * InterstitialTrackerProvider.get() therefore return two different flags.
         */
        public final AdShownFlag createInAppReviewHelper() {
            return new AdShownFlag();
        }

        /**
         * Combines stored preferences, remote config and the clock. createInterstitialTracker
         * takes the result as interstitialEligibilityCalculator.
         */
        public final InterstitialEligibility createInterstitialEligibility(SharedPrefsStore preferences, RemoteConfigManager remoteConfigInteractor, TimeProvider timeProvider) {
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
            Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
            return new InterstitialEligibility(preferences, remoteConfigInteractor, timeProvider);
        }

        /**
         * Returns the InterstitialTelemetry that createInterstitialAdManager receives as its
         * interstitialTracker argument.
         */
        public final InterstitialTelemetry createInterstitialTracker(TelemetryReporter telemetryLogger, DebouncedEventTracker eventTracker, InterstitialEligibility interstitialEligibilityCalculator, UserSettingsHolder userSettingRepository) {
            Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
            Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
            Intrinsics.checkNotNullParameter(interstitialEligibilityCalculator, "interstitialEligibilityCalculator");
            Intrinsics.checkNotNullParameter(userSettingRepository, "userSettingRepository");
            return new InterstitialTelemetry(telemetryLogger, eventTracker, interstitialEligibilityCalculator, userSettingRepository);
        }

        /**
         * Pairs the sponsorship ad request loader with shared preferences in a new
         * SponsorshipAdLoader.
         */
        public final SponsorshipAdLoader createSponsorshipHelper(AdRequestLoader reportsSponsorshipAdRequest, SharedPrefsStore sharedPreferences) {
            Intrinsics.checkNotNullParameter(reportsSponsorshipAdRequest, "reportsSponsorshipAdRequest");
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            return new SponsorshipAdLoader(reportsSponsorshipAdRequest, sharedPreferences);
        }

        /**
         * Returns a ParamBundle typed as ParamHolder. getMapper, getAssigner and getBuilder are
         * each called once, during this call, and their results are passed in that order.
         */
        public final ParamHolder createAdParamsMapper(DataMapsConfig adParamConfigs) {
            Intrinsics.checkNotNullParameter(adParamConfigs, "adParamConfigs");
            return new ParamBundle(adParamConfigs.getMapper(), adParamConfigs.getAssigner(), adParamConfigs.getBuilder());
        }

        /**
         * Builds the resolver in two stages. First an AdRequestConfig is made from the application
         * and preferences, with the country code interactor attached through
         * withAdCountryCodeInteractor. Then an AdUnitIdResolver pairs it with the app
         * configuration.
         */
        public final AdUnitIdResolver createAdUnitBuilder(IConfiguration appConfig, Application appContext, SharedPrefsStore defaultTWNAppSharedPreferences, AdCountryCodeInteractor adCountryCodeInteractor) {
            Intrinsics.checkNotNullParameter(appConfig, "appConfig");
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(defaultTWNAppSharedPreferences, "defaultTWNAppSharedPreferences");
            Intrinsics.checkNotNullParameter(adCountryCodeInteractor, "adCountryCodeInteractor");
            // The value kept is what withAdCountryCodeInteractor returns, not the freshly
            // constructed object, and that value is what the resolver receives.
            AdRequestConfig adUnitIdBuilder = new AdRequestConfig(appContext, defaultTWNAppSharedPreferences).withAdCountryCodeInteractor(adCountryCodeInteractor);
            // Rejects a null from the builder chain before it reaches AdUnitIdResolver; the
            // message text only serves as a diagnostic.
            Intrinsics.checkNotNullExpressionValue(adUnitIdBuilder, "PhoneAdUnitIdBuilder(\n  \u2026(adCountryCodeInteractor)");
            return new AdUnitIdResolver(appConfig, adUnitIdBuilder);
        }

        /**
         * The second input is the AdUnitIdResolver type that createAdUnitBuilder produces, so the
         * resolver must exist before this loader can be built.
         */
        public final CustomFormatAdLoader createAdUnit(Context context, AdUnitIdResolver adUnitBuilder) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(adUnitBuilder, "adUnitBuilder");
            return new CustomFormatAdLoader(context, adUnitBuilder);
        }

        /**
         * Unlike the other methods here, this one reads data while constructing: it asks the
         * remote config manager for its AdsRemoteConfig at call time.
         */
        public final InCompanionAdPolicy createAdRemoteConfig(NortaToTracker nortaToInteractor, RemoteConfigManager remoteConfigInteractor) {
            Intrinsics.checkNotNullParameter(nortaToInteractor, "nortaToInteractor");
            Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
            // getConfig is keyed by a KClass, obtained from the Java class through
            // Reflection.getOrCreateKotlinClass. Its result is cast to AdsRemoteConfig, so a value
            // of another type would throw ClassCastException here.
            return new InCompanionAdPolicy(nortaToInteractor, (AdsRemoteConfig) remoteConfigInteractor.getConfig(Reflection.getOrCreateKotlinClass(AdsRemoteConfig.class)));
        }
    }
}
