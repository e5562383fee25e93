/*
 * Provides the parts of conversion tracking. It builds an OkHttpClient that carries the user agent
 * interceptor, a Retrofit-backed ConversionTracker that sends its requests through that client,
 * and ConversionEvents built on that tracker. Their parameters link them in order: interceptor,
 * then client, then API tracker, then events. The static factory classes in this package call
 * these methods.
 */
package app.tracking.di;

import android.app.Application;

import app.conversion.ConversionTracker;
import app.conversion.ConversionTrackerImpl;
import app.conversion2.AppConversionTracker;
import app.conversion2.ConversionEvents;
import app.core.TimeProvider;
import app.core2.UserAgentInterceptor;
import app.network3.ApiServiceFactory;
import app.startup2.AppVersionInfo;
import app.time.ModelJsonCodec;

import com.rensavel.android.features.tracking.conversion.api.AppConversionTrackingApi;
import com.rensavel.weathereyeandroid.unified.TwnApplication;

import ads5.AdvertisingIdSource;

import k9.c_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class TrackingModule {
    public static final TrackingModuleCompanion companion = new TrackingModuleCompanion(null);

    public static final class TrackingModuleCompanion {
        private TrackingModuleCompanion() {
        }

        public TrackingModuleCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The interceptor is added to the supplied builder before the application hook receives it,
     * and that same builder is then built. appContext must be the Application subclass it is cast
     * to, or the cast throws ClassCastException.
     */
    public final OkHttpClient provideOkHttpClient(Application appContext, OkHttpClient.Builder okHttpClientBuilder, UserAgentInterceptor userAgentInterceptor) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(okHttpClientBuilder, "okHttpClientBuilder");
        Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
        OkHttpClient.Builder builder = okHttpClientBuilder.addInterceptor(userAgentInterceptor);
        ((TwnApplication) appContext).configureHttpClient(builder);
        return builder.build();
    }

    /**
     * Each call wraps the tracker, version info and advertising id source in a new
     * AppConversionTracker.
     */
    public final ConversionEvents provideAppConversionRepository(ConversionTracker appConversionRepository, AppVersionInfo versionProvider, AdvertisingIdSource advertisingIdRepositoryClient) {
        Intrinsics.checkNotNullParameter(appConversionRepository, "appConversionRepository");
        Intrinsics.checkNotNullParameter(versionProvider, "versionProvider");
        Intrinsics.checkNotNullParameter(advertisingIdRepositoryClient, "advertisingIdRepositoryClient");
        return new AppConversionTracker(appConversionRepository, versionProvider, advertisingIdRepositoryClient);
    }

    /**
     * Builds a new Retrofit instance on every call, with a fixed base URL and a JSON converter
     * made by c_2.a from ModelJsonCodec's Json and the shared JSON media type. It adds an RxJava 2
     * call adapter so API methods can return RxJava 2 types. Requests go through the given client,
     * so its interceptors apply.
     */
    public final ConversionTracker provideAppConversionApi(OkHttpClient client, TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        AppConversionTrackingApi apiService = new Retrofit.Builder().baseUrl((String) "https://www.googleadservices.com").addConverterFactory(c_2.a(ModelJsonCodec.INSTANCE.createJson(), ApiServiceFactory.Companion.getJsonMediaType())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client((OkHttpClient) client).build().create(AppConversionTrackingApi.class);
        Intrinsics.checkNotNullExpressionValue(apiService, "api");
        return new ConversionTrackerImpl((AppConversionTrackingApi) apiService, timeProvider);
    }

    /**
     * Returns a new interceptor on each call; this module keeps no instance of it.
     */
    public final UserAgentInterceptor provideUserAgentInterceptor() {
        return new UserAgentInterceptor();
    }
}
