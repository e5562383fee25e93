/*
 * Turns remote configuration and app version data into the telemetry objects and links them
 * together. createTelemetryConfig merges TelemetryRemoteConfig and TelemetrySettingRemoteConfig
 * with version info into a TelemetryConfig. createTelemetryReporter builds a reporter from that
 * config, a context and an anonymous user id, and createTelemetryLogger combines the reporter and
 * config with the thresholds from createStaleThreshold. The reporter id and session id are read
 * back from a built reporter. The module has no fields, so each call builds new objects from the
 * remote values current at that time.
 */
package app.di.telemetry;

import android.content.Context;

import com.rensavel.android.common.configuration.model.Immediate;
import com.rensavel.android.common.configuration.model.StaleDataConfig;
import com.rensavel.android.common.configuration.model.TelemetryRemoteConfig;
import com.rensavel.android.common.configuration.model.TelemetrySettingRemoteConfig;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics3.RemoteConfigManager;
import app.core.TimeProvider;
import app.telemetry.TelemetryEnvironment;
import app.telemetry2.StaleDataThresholds;
import app.telemetry2.TelemetryLogger;
import app.telemetry6.TelemetryConfig;
import app.telemetry6.TelemetryReporter;
import app.telemetry6.TelemetryResponseMapper;
import app.telemetry6.WebViewTelemetryConverter;
import app.startup2.VersionInfo;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.SerializationException;

public final class TelemetryModule {

    /**
     * Both remote config lookups are cast directly, so getConfigByKClass must return an instance
     * of the requested class; any other type throws ClassCastException, and a null fails at the
     * first getter.
     */
    public TelemetryConfig createTelemetryConfig(VersionInfo versionProvider, RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.checkNotNullParameter(versionProvider, "versionProvider");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        TelemetryRemoteConfig config = (TelemetryRemoteConfig) remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(TelemetryRemoteConfig.class)
                                                                                );
        TelemetrySettingRemoteConfig telemetrySettingConfig = (TelemetrySettingRemoteConfig) remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(TelemetrySettingRemoteConfig.class)
                                                                                                                                      );
        // Request limits, timeouts and backoff settings are copied one by one from
        // TelemetryRemoteConfig, while version name, build number and channel come from
        // VersionInfo.
        boolean enabled = config.getEnabled();
        // The endpoint and app id are fixed strings in code rather than remote values, so changing
        // them needs a new build.
        String endpoint = "https://telemetry.example";
        String appId = "telemetry-frontend-android";
        String versionName = versionProvider.getVersionName();
        int buildNumber = versionProvider.getBuildNumber();
        String channel = versionProvider.getChannel();
        int responseTimeMillis = config.getResponseTimeMillis();
        int backoffTimeHours = config.getBackoffTimeHours();
        // SerializationException and EOFException go into the config as a fixed list of Kotlin
        // classes.
        List<KClass<?>> exceptionTypes = CollectionsKt.listOf(new KClass<?>[]{Reflection.getOrCreateKotlinClass(SerializationException.class), Reflection.getOrCreateKotlinClass(EOFException.class)});
        int maxRequests = config.getMaxRequests();
        long timeoutMillis = config.getTimeoutMillis();
        boolean backoffOnTimeout = config.getBackoffOnTimeout();
        int count = telemetrySettingConfig.getBatch().getThreshold().getCount();
        // The batch duration arrives in seconds and is converted below; for example, 30 seconds
        // becomes 30000 milliseconds in the Batch.
        long durationSeconds = telemetrySettingConfig.getBatch().getThreshold().getDurationSeconds();
        Iterable<Immediate> immediates = telemetrySettingConfig.getBatch().getImmediate();
        // collectionSizeOrDefault uses the real size when immediates is a Collection and otherwise
        // sizes the list for 10 entries.
        Collection criteria = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(immediates, 10)));

        // Each remote "immediate" entry becomes a criterion that bypasses batching
        for (Object item : immediates) {
            Immediate immediate = (Immediate) item;
            // Each criterion keeps its entry's level, event and cause in that order; an empty
            // immediate list gives a Batch with no criteria.
            criteria.add(new TelemetryConfig.Batch.Criteria(immediate.getLevel(), immediate.getEvent(), immediate.getCause()));
        }

        TelemetryConfig.Batch batch = new TelemetryConfig.Batch(count, TimeUnit.SECONDS.toMillis(durationSeconds), (List) criteria);
        String credentials = telemetrySettingConfig.getCredentials();
        // The fourteen constructor arguments are positional, so their order must match
        // TelemetryConfig exactly; the credentials from the settings config come last.
        return new TelemetryConfig(enabled, endpoint, appId, versionName, buildNumber, channel, responseTimeMillis, backoffTimeHours, exceptionTypes, maxRequests, timeoutMillis, backoffOnTimeout, batch, credentials);

    }

    public TelemetryLogger createTelemetryLogger(TelemetryReporter telemetryReporter, TimeProvider timeProvider, RemoteConfigManager remoteConfigInteractor, TelemetryConfig telemetryConfig, StaleDataThresholds telemetryStaleThresholdProvider) {
        Intrinsics.checkNotNullParameter(telemetryReporter, "telemetryReporter");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(telemetryConfig, "telemetryConfig");
        Intrinsics.checkNotNullParameter(telemetryStaleThresholdProvider, "telemetryStaleThresholdProvider");
        // The logger reads TelemetryRemoteConfig again instead of taking values from
        // telemetryConfig, so it gets the raw remote object alongside the derived config; a new
        // response mapper and web view converter are made for each logger.
        TelemetryRemoteConfig telemetryConfigInfo = (TelemetryRemoteConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(TelemetryRemoteConfig.class));
        return new TelemetryLogger(telemetryReporter, timeProvider, telemetryConfigInfo, telemetryConfig, new TelemetryResponseMapper(), new WebViewTelemetryConverter(), telemetryStaleThresholdProvider);
    }

    public TelemetryReporter createTelemetryReporter(Context context, TelemetryConfig telemetryConfig, String anonymousUserId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(telemetryConfig, "telemetryConfig");
        Intrinsics.checkNotNullParameter(anonymousUserId, "anonymousUserId");
        // The reporter comes from a builder taken from a TelemetryEnvironment over the context,
        // config and user id; build() is called on that builder, and the environment itself is not
        // kept.
        TelemetryEnvironment environment = new TelemetryEnvironment(context, telemetryConfig, anonymousUserId);
        TelemetryReporter.Builder builder = environment.buildTelemetryEvent();
        return builder.build();
    }

    /**
     * Reads the id from a reporter that is already built, so a reporter must exist before this
     * value can be supplied.
     */
    public String getReporterId(TelemetryReporter telemetryReporter) {
        Intrinsics.checkNotNullParameter(telemetryReporter, "telemetryReporter");
        return telemetryReporter.getReporterId();
    }

    /**
     * Wraps the remote StaleDataConfig as it is; unlike the telemetry config, no fields are copied
     * or converted.
     */
    public StaleDataThresholds createStaleThreshold(RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        StaleDataConfig config = (StaleDataConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(StaleDataConfig.class));
        return new StaleDataThresholds(config);
    }

    public String getReporterSessionId(TelemetryReporter telemetryReporter) {
        Intrinsics.checkNotNullParameter(telemetryReporter, "telemetryReporter");
        return telemetryReporter.getReporterSessionId();

    }
}
