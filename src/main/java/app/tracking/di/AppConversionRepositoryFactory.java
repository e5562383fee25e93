/*
 * Static factory entry that has TrackingModule combine a ConversionTracker, app version info and
 * an advertising id source into ConversionEvents. The module builds a new AppConversionTracker on
 * each call, and the result passes through e_2.f.
 */
package app.tracking.di;

import app.conversion.ConversionTracker;
import app.conversion2.ConversionEvents;
import app.startup2.AppVersionInfo;

import ads5.AdvertisingIdSource;

import dagger.internal.Factory;
import js.e_2;

public abstract class AppConversionRepositoryFactory implements Factory {
    public static ConversionEvents create(TrackingModule module, ConversionTracker appConversionRepository, AppVersionInfo versionProvider, AdvertisingIdSource advertisingIdRepositoryClient) {
        return (ConversionEvents) e_2.f(module.provideAppConversionRepository(appConversionRepository, versionProvider, advertisingIdRepositoryClient));
    }
}
