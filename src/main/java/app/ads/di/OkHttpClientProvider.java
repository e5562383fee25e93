/*
 * Supplies an ImpressionTracker that AdsModule.companion.createOkHttpClient builds around the
 * given OkHttpClient. A null client or a null result throws.
 */
package app.ads.di;

import ads3.ImpressionTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements Factory {
    public static ImpressionTracker provideOkHttpClient(OkHttpClient okHttpClient) {
        return (ImpressionTracker) Preconditions.checkNotNullFromProvides(AdsModule.companion.createOkHttpClient(okHttpClient));
    }
}
