/*
 * Starts the comScore SDK once with a publisher configuration and persistent labels, then forwards
 * foreground, background and language changes to it. The comScoreStarted flag records whether
 * startComScore has run: the lifecycle and language methods do nothing until it is set, and every
 * entry point also stops when the application reports analytics disabled. The streaming analytics
 * object is built lazily on first request and calls startComScore itself if needed, so callers do
 * not have to order those two calls. The brand configuration is also built lazily, from the same
 * locale resolver.
 */
package analytics2;

import app.core.log.Logger2;
import app.serialization.CountryResolver;
import app.serialization.LocaleUtils;

import kotlin.collections.MapsKt;

import com.comscore.Analytics;
import com.comscore.ClientConfiguration;
import com.comscore.PublisherConfiguration;
import com.comscore.streaming.StreamingAnalytics;
import com.rensavel.weathereyeandroid.unified.TwnApplication;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * comScore analytics tracker.
 */
public final class ComScoreTracker {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    /**
     * Reflection on this class yields the simple name "ComScoreTracker", which tags every debug
     * log line below.
     */
    private static final String TAG = Reflection.getOrCreateKotlinClass(ComScoreTracker.class).getSimpleName();
    private final TwnApplication appContext;
    private final CountryResolver appLocale;
    private final String uuid;
    /**
     * Set only by startComScore and never cleared, so the SDK configuration and start run at most
     * once per tracker.
     */
    private boolean comScoreStarted;
    /**
     * Kotlin's lazy runs the factory on the first getValue and caches its result, so every later
     * getStreamingAnalytics call returns the same instance.
     */
    private final Lazy streamingAnalytics = LazyKt.lazy(new StreamingAnalyticsFactory());

    /**
     * @param appContext the application context
     * @param appLocale  the app locale resolver
     * @param uuid       the client UUID
     */
    public ComScoreTracker(TwnApplication appContext, CountryResolver appLocale, String uuid) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(uuid, "uuID");
        this.appContext = appContext;
        this.appLocale = appLocale;
        this.uuid = uuid;
    }

    private final class StreamingAnalyticsFactory extends Lambda implements Function0 {
        StreamingAnalyticsFactory() {
            super(0);
        }

        /**
         * @return a new streaming analytics instance, starting comScore first if needed
         */
        public final StreamingAnalytics invoke() {
            // Starts comScore before creating the streaming object. If analytics is disabled,
            // startComScore returns without starting, and the streaming object is still created.
            if (!comScoreStarted) {
                ComScoreTracker.this.startComScore();
            }
            return new StreamingAnalytics();
        }
    }

    /**
     * @return the lazily created streaming analytics instance
     */
    public final StreamingAnalytics getStreamingAnalytics() {
        return (StreamingAnalytics) streamingAnalytics.getValue();
    }

    /**
     * Built once on first access; the AppLocale constructor fixes its site ID from isFrench at
     * that moment, so a later language change does not alter the cached value.
     */
    private final Lazy brandConfig = LazyKt.lazy(new BrandConfigFactory());

    private final class BrandConfigFactory extends Lambda implements Function0 {
        BrandConfigFactory() {
            super(0);
        }

        @Override
        public final AppLocale invoke() {
            return new AppLocale(appLocale);
        }
    }

    /**
     * @return the app locale configuration including the site ID
     */
    public final AppLocale getBrandConfig() {
        return (AppLocale) brandConfig.getValue();
    }

    /**
     * Start comScore analytics if not already started.
     */
    public final void startComScore() {
        // Also returns when analytics is disabled without setting the flag, so a later call can
        // still start comScore once analytics is enabled.
        if (comScoreStarted || appContext.isAnalyticsDisabled()) {
            return;
        }
        Logger2.getInstance().debug(TAG, "initComScore");
        // The flag is set before configuration, so a second call returns early even if the lines
        // below throw.
        comScoreStarted = true;
        ClientConfiguration.Builder publisherConfigBuilder = new PublisherConfiguration.Builder().publisherId("<COMSCORE_PUBLISHER_ID>");

        // The first-party ID labels depend on the uuid. For "abc", cs_fpid is "abc" and cs_fpit is
        // "c"; for a blank uuid such as "", both are "*null". The domain and time labels are
        // always "*null".
        Pair[] persistentLabels = new Pair[]{
                TuplesKt.to("ns_category", LocaleUtils.getLanguageCode()),
                TuplesKt.to("cs_fpid", uuid == null || StringsKt.isBlank(uuid) ? "*null" : uuid),
                TuplesKt.to("cs_fpit", uuid == null || StringsKt.isBlank(uuid) ? "*null" : "c"),
                TuplesKt.to("cs_fpdm", "*null"),
                TuplesKt.to("cs_fpdt", "*null")
        };

        PublisherConfiguration publisherConfiguration = ((PublisherConfiguration.Builder) publisherConfigBuilder.persistentLabels(MapsKt.mapOf(persistentLabels))).build();
        // The publisher client is registered before Analytics.start, so the SDK starts with these
        // persistent labels in place.
        Analytics.getConfiguration().addClient(publisherConfiguration);
        Analytics.start(appContext);
    }

    /**
     * Notify comScore that the app has entered the background.
     */
    public final void onEnterBackground() {
        // Before startComScore has run, the SDK was never started, so this method and the two
        // below return without calling it.
        if (!comScoreStarted || appContext.isAnalyticsDisabled()) {
            return;
        }
        Logger2.getInstance().debug(TAG, "notifyEnterBackground");
        // The background transition maps to the SDK's exit-foreground notification.
        Analytics.notifyExitForeground();
    }

    /**
     * Notify comScore that the app has entered the foreground.
     */
    public final void onEnterForeground() {
        if (!comScoreStarted || appContext.isAnalyticsDisabled()) {
            return;
        }
        Logger2.getInstance().debug(TAG, "notifyEnterForeground");
        Analytics.notifyEnterForeground();
    }

    /**
     * Update the current language label and notify comScore of a view event.
     */
    public final void updateLanguage() {
        if (!comScoreStarted || appContext.isAnalyticsDisabled()) {
            return;
        }
        Logger2.getInstance().debug(TAG, "setCurrentLanguage");
        // Replaces the ns_category label that was set at start with the current language code,
        // then sends a view event.
        Analytics.getConfiguration().setPersistentLabel("ns_category", LocaleUtils.getLanguageCode());
        Analytics.notifyViewEvent();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
