/*
 * Builds two fixed lists of checks from injected helpers, once per instance. The request rules
 * share the response mapper, and the web view reporters share the web view converter. Two request
 * rules are added only when remote config turns them on, so the request list holds five to seven
 * entries. The getters just hand back the stored lists.
 */
package app.telemetry3;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.TimeProvider;
import app.telemetry.rules.BaseTelemetryRule;
import app.telemetry.rules.HttpErrorRule;
import app.telemetry.rules.InvalidJsonRule;
import app.telemetry.rules.OfflineNetworkErrorRule;
import app.telemetry.rules.OnlineNetworkWarningRule;
import app.telemetry.rules.ResponseTimeRule;
import app.telemetry.rules.SslErrorRule;
import app.telemetry.rules.StaleCacheRule;
import app.telemetry2.StaleDataThresholds;
import app.telemetry6.TelemetryConfig;
import app.telemetry6.TelemetryResponseMapper;
import app.telemetry6.WebViewTelemetryConverter;
import app.bridara.AuthenticationErrorReporter;
import app.bridara.HttpErrorReporter;
import app.bridara.OfflineNetworkErrorReporter;
import app.bridara.OnlineNetworkWarningReporter;
import app.bridara.SslErrorReporter;
import app.bridara.WebErrorReporter;
import kotlin.collections.CollectionsKt;
import com.rensavel.android.common.configuration.model.TelemetryRemoteConfig;
import telemetry.NetworkStatusInteractor;

public final class TelemetryChecks {

    /**
     * Fixed at construction, so remote config changes made after that do not alter which rules are
     * in this list.
     */
    private final List<BaseTelemetryRule> requestChecks;
    private final List<WebErrorReporter> webViewChecks;

    public TelemetryChecks(
        @NotNull TelemetryConfig config,
        @NotNull TelemetryRemoteConfig telemetryRemoteConfig,
        @NotNull NetworkStatusInteractor networkStatusInteractor,
        @NotNull TelemetryResponseMapper okHttpConversionHelper,
        @NotNull WebViewTelemetryConverter webViewConversionHelper,
        @NotNull StaleDataThresholds telemetryStaleThresholdProvider,
        @NotNull TimeProvider timeProvider
    ) {

        // Every instance gets these five rules in this order; the list is mutable so the optional
        // rules can be appended after them.
        List<BaseTelemetryRule> checks = CollectionsKt.mutableListOf(new InvalidJsonRule(config, okHttpConversionHelper),
                new HttpErrorRule(okHttpConversionHelper), new OfflineNetworkErrorRule(networkStatusInteractor, okHttpConversionHelper),
                new OnlineNetworkWarningRule(networkStatusInteractor, okHttpConversionHelper), new SslErrorRule(okHttpConversionHelper));

        // Example: with only request duration logging on, the list ends up as the five base rules
        // followed by ResponseTimeRule, six in all.
        if(telemetryRemoteConfig.getLogRequestDuration()) {
            checks.add(new ResponseTimeRule(okHttpConversionHelper));
        }

        if(telemetryRemoteConfig.getLogStaleData()) {
            checks.add(new StaleCacheRule(okHttpConversionHelper, telemetryStaleThresholdProvider, timeProvider));
        }

        // Copies the built list, so later changes to checks cannot reach requestChecks.
        requestChecks = CollectionsKt.toList(checks);

        // Remote config does not control the web view reporters, so all five are always built.
        webViewChecks = CollectionsKt.listOf(new HttpErrorReporter(webViewConversionHelper), new SslErrorReporter(webViewConversionHelper), new OfflineNetworkErrorReporter(networkStatusInteractor, webViewConversionHelper),
                new OnlineNetworkWarningReporter(networkStatusInteractor, webViewConversionHelper), new AuthenticationErrorReporter(webViewConversionHelper));
    }

    public @NotNull List<BaseTelemetryRule> getRequestChecks() {
        return requestChecks;
    }

    public @NotNull List<WebErrorReporter> getWebViewChecks() {
        return webViewChecks;
    }
}
