/*
 * Static factory entry that has TrackingModule build an OkHttpClient from the application, a
 * builder and the user agent interceptor, returned through e_2.f.
 */
package app.tracking.di;

import android.app.Application;

import app.core2.UserAgentInterceptor;

import dagger.internal.Factory;
import js.e_2;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientFactory implements Factory {
    public static OkHttpClient create(TrackingModule module, Application appContext, OkHttpClient.Builder okHttpClientBuilder, UserAgentInterceptor userAgentInterceptor) {
        return (OkHttpClient) e_2.f(module.provideOkHttpClient(appContext, okHttpClientBuilder, userAgentInterceptor));
    }
}
