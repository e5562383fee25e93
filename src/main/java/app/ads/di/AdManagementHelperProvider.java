/*
 * Supplies the ad presenter. provideAdManagementHelper passes its six collaborators straight to
 * AdsModule.companion.createAdPresenter and returns an AdPresenter built from the
 * AdManagementHelper, preferences, remote config, request ids, telemetry and GDPR state. A null
 * result from the module throws instead of being returned.
 */
package app.ads.di;

import ad.request.AdManagementHelper;

import app.privacy.gdpr.GdprManager;

import ads2.AdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics3.RemoteConfigManager;

import app.telemetry2.TelemetryReporter;

import ads5.RequestIdGenerator;

import app.core.prefs.SharedPrefsStore;

public abstract class AdManagementHelperProvider implements Factory {
    public static AdPresenter provideAdManagementHelper(AdManagementHelper adManagementHelper, SharedPrefsStore sharedPrefsStore, RemoteConfigManager remoteConfigManager, RequestIdGenerator requestIdGenerator, TelemetryReporter telemetryReporter, GdprManager gdprManager) {
        return (AdPresenter) Preconditions.checkNotNullFromProvides(AdsModule.companion.createAdPresenter(adManagementHelper, sharedPrefsStore, remoteConfigManager, requestIdGenerator, telemetryReporter, gdprManager));
    }
}
