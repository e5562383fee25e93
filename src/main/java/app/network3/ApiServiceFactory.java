/*
 * Builds Retrofit service proxies that share one HTTP cache and a common pair of interceptors.
 * createService takes the injected OkHttp builder and attaches the shared cache, a
 * NetworkingIdInterceptor fed by the id provider, and an ErrorWrappingInterceptor. It then lets an
 * optional callback adjust the builder and wires the built client, a JSON converter that ignores
 * unknown keys and an RxJava2 call adapter into a Retrofit instance. The JSON media type is one
 * static value, reachable both statically and through Companion.
 */
package app.network3;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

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
        Intrinsics.checkNotNullParameter(sharedCache, "sharedCache");
        Intrinsics.checkNotNullParameter(networkingIdProvider, "networkingIdProvider");
        Intrinsics.checkNotNullParameter(httpClientBuilder, "httpClientBuilder");
        this.sharedCache = sharedCache;
        this.networkingIdProvider = networkingIdProvider;
        this.httpClientBuilder = httpClientBuilder;
        this.isDebug = isDebug;
    }

    public static final MediaType getJsonMediaType() {
        return JSON_MEDIA_TYPE;
    }

    public final Object createService(String baseUrl, KClass type, Function1 configurer) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(type, "type");
        // cache() and addInterceptor() modify and return the injected builder itself rather than a
        // copy, so what is added here stays on that builder for later createService calls.
        // NetworkingIdInterceptor is added before ErrorWrappingInterceptor, and OkHttp runs
        // application interceptors in the order they were added.
        OkHttpClient.Builder builderInitializer = this.httpClientBuilder.cache(this.sharedCache).addInterceptor(new NetworkingIdInterceptor(this.networkingIdProvider)).addInterceptor(new ErrorWrappingInterceptor());
        // The configurer runs after the shared cache and interceptors are attached and before
        // build(), so any interceptor it adds runs after them; a null configurer skips this step.
        if (configurer != null) {
            configurer.invoke(builderInitializer);
        }
        // JsonConfigurator turns on ignoreUnknownKeys, so response fields without a matching
        // property are skipped instead of failing deserialization.
        Retrofit retrofit = new Retrofit.Builder().client(builderInitializer.build()).baseUrl(baseUrl).addConverterFactory(KotlinSerializationConverterFactory.create(JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE), getJsonMediaType())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        // The KClass is turned into its Java class because Retrofit.create takes a Class; the
        // proxy comes back as Object and the caller casts it.
        return retrofit.create(JvmClassMappingKt.getJavaClass(type));
    }
}
