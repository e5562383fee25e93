package app.network3;

import ay.n_2;

import k9.c_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import su.d_2;

import app.network.interceptor.ErrorWrappingInterceptor;
import app.network.interceptor.NetworkingIdInterceptor;

public final class ApiServiceFactory {
    public static final Companion Companion = new Companion(null);
    private static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.get("application/json");
    private final OkHttpClient.Builder httpClientBuilder;
    private final boolean isDebug;
    private final NetworkIdProvider networkingIdProvider;
    private final Cache sharedCache;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MediaType getJsonMediaType() {
            return ApiServiceFactory.getJsonMediaType();
        }
    }

    public ApiServiceFactory(Cache sharedCache, NetworkIdProvider networkingIdProvider, OkHttpClient.Builder httpClientBuilder, boolean isDebug) {
        s_2.j(sharedCache, "sharedCache");
        s_2.j(networkingIdProvider, "networkingIdProvider");
        s_2.j(httpClientBuilder, "httpClientBuilder");
        this.sharedCache = sharedCache;
        this.networkingIdProvider = networkingIdProvider;
        this.httpClientBuilder = httpClientBuilder;
        this.isDebug = isDebug;
    }

    public static final MediaType getJsonMediaType() {
        return JSON_MEDIA_TYPE;
    }

    /**
     * Cache and both interceptors are added before the configurer runs. Interceptors the
     * configurer adds therefore run after these, and it may also replace the cache. A null
     * configurer leaves the builder as set here.
     */
    public final Object createService(String baseUrl, d_2 type, Function1 configurer) {
        s_2.j(baseUrl, "baseUrl");
        s_2.j(type, "type");
        OkHttpClient.Builder builderInitializer = this.httpClientBuilder.cache(this.sharedCache).addInterceptor(new NetworkingIdInterceptor(this.networkingIdProvider)).addInterceptor(new ErrorWrappingInterceptor());
        if (configurer != null) {
            configurer.invoke(builderInitializer);
        }
        // Every service built here uses the same JSON setup from JsonConfigurator and declares the
        // application/json media type.
        Retrofit retrofit = new Retrofit.Builder().client(builderInitializer.build()).baseUrl(baseUrl).addConverterFactory(c_2.a(n_2.b(null, JsonConfigurator.INSTANCE, 1, null), getJsonMediaType())).addCallAdapterFactory(j9.a_2.a.a()).build();
        return retrofit.create(ju.a_2.b(type));
    }
}
