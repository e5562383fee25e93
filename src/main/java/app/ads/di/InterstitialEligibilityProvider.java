/*
 * Supplies InterstitialEligibility by forwarding the preferences store, remote config manager and
 * time provider, in that order, to AdsModule.companion.createInterstitialEligibility. Each input
 * and the result must be non-null, or construction throws.
 */
package app.ads.di;

import ad.request.InterstitialEligibility;

import app.core.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics3.RemoteConfigManager;

import app.core.prefs.SharedPrefsStore;

public abstract class InterstitialEligibilityProvider implements Factory {
    public static InterstitialEligibility provideInterstitialEligibility(SharedPrefsStore sharedPrefsStore, RemoteConfigManager remoteConfigManager, TimeProvider timeProvider) {
        return (InterstitialEligibility) Preconditions.checkNotNullFromProvides(AdsModule.companion.createInterstitialEligibility(sharedPrefsStore, remoteConfigManager, timeProvider));
    }
}
