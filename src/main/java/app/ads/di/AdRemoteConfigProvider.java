/*
 * Supplies the companion-ad policy by delegating to AdsModule.companion.createAdRemoteConfig. That
 * method pairs the tracker with the AdsRemoteConfig read from the remote config manager, and a
 * null result throws.
 */
package app.ads.di;

import ads.InCompanionAdPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics3.RemoteConfigManager;

import app.nortato.NortaToTracker;

public abstract class AdRemoteConfigProvider implements Factory {
    public static InCompanionAdPolicy provideAdRemoteConfig(NortaToTracker nortaToTracker, RemoteConfigManager remoteConfigManager) {
        return (InCompanionAdPolicy) Preconditions.checkNotNullFromProvides(AdsModule.companion.createAdRemoteConfig(nortaToTracker, remoteConfigManager));
    }
}
