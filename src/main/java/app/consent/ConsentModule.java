/*
 * Supplies the consent-tracking dependencies: a fresh attempts serializer, and a Retrofit-backed
 * ConsentApi whose base URL comes from configuration.
 */
package app.consent;

import privacy.consent.FailedConsentAttemptsSerializer;

import com.rensavel.android.features.privacy.api.ConsentApi;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ConsentModule {
    public static final ConsentModule INSTANCE = new ConsentModule();

    /**
     * Returns a new instance on every call, so sharing one instance is left to whatever calls
     * this.
     */
    public static final FailedConsentAttemptsSerializer provideConsentTracker() {
        return new FailedConsentAttemptsSerializer();
    }

    /**
     * Retrofit rejects a base URL it cannot parse, and one whose path does not end in "/", so the
     * configured consent server value must meet both rules. The RxJava 2 call adapter lets
     * ConsentApi methods return RxJava 2 types, and the supplied OkHttpClient carries every
     * request.
     */
    public static final ConsentApi provideConsentApi(OkHttpClient okHttpClient, IConfiguration configuration) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Object build = new Retrofit.Builder().baseUrl(configuration.getPrivacyConsentTrackingServer()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build().create(ConsentApi.class);
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              …e(ConsentApi::class.java)");
        return (ConsentApi) build;
    }

    private ConsentModule() {
    }
}
