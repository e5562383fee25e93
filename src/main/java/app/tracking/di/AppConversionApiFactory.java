/*
 * Static factory entry that has TrackingModule build the ConversionTracker on the given HTTP
 * client and time source, returned through e_2.f.
 */
package app.tracking.di;

import app.conversion.ConversionTracker;
import app.core.TimeProvider;

import dagger.internal.Factory;
import js.e_2;

import okhttp3.OkHttpClient;

public abstract class AppConversionApiFactory implements Factory {
    public static ConversionTracker create(TrackingModule module, OkHttpClient client, TimeProvider timeProvider) {
        return (ConversionTracker) e_2.f(module.provideAppConversionApi(client, timeProvider));
    }
}
