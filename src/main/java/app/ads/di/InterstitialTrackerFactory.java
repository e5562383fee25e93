/*
 * Supplies InterstitialTelemetry by passing the telemetry reporter, debounced event tracker,
 * eligibility calculator and user settings to AdsModule.companion.createInterstitialTracker. The
 * eligibility argument has the type that InterstitialEligibilityProvider supplies. Any null input
 * or null result throws.
 */
package app.ads.di;

import ad.request.InterstitialEligibility;
import ad.request.InterstitialTelemetry;

import app.settings4.UserSettingsHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import analytics2.DebouncedEventTracker;

import app.telemetry2.TelemetryReporter;

public abstract class InterstitialTrackerFactory implements Factory {
    public static InterstitialTelemetry provideInterstitialTracker(TelemetryReporter telemetryReporter, DebouncedEventTracker debouncedEventTracker, InterstitialEligibility interstitialEligibility, UserSettingsHolder userSettingsHolder) {
        return (InterstitialTelemetry) Preconditions.checkNotNullFromProvides(AdsModule.companion.createInterstitialTracker(telemetryReporter, debouncedEventTracker, interstitialEligibility, userSettingsHolder));
    }
}
