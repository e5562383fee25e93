/*
 * Builds the HTTP cache, the ApiServiceFactory and each typed API client the application uses; the
 * factory classes in this package call these methods. Every client method reads BaseUrlConfig from
 * RemoteConfigManager and picks one base URL from it. It then calls
 * ApiServiceFactory.createService with that URL, the interface as a Kotlin class, and a Function1
 * that adjusts an OkHttpClient.Builder. The configurers differ in their extras: a network cache
 * interceptor, a forced HTTP/1.1 protocol list driven by NetworkConfig, and whether
 * addInterceptors appends the two interceptors taken once from the application object in the
 * constructor.
 */
package app.di.api;

import app.analytics3.RemoteConfigManager;
import app.http.cache.MaxAgeInterceptor;
import app.http.cache.RefreshCacheInterceptor;
import app.network.logging.ApiLogInterceptor;
import app.network.logging.ClientHeaderInterceptor;
import app.network3.ApiServiceFactory;
import app.startup2.AppVersionInfo;
import app.telemetry6.TelemetryReporter;

import com.rensavel.android.common.configuration.model.BaseUrlConfig;
import com.rensavel.android.common.configuration.model.NetworkConfig;
import com.rensavel.android.common.configuration.model.TelemetryRemoteConfig;
import com.rensavel.android.common.data.api.AppFrameworkApi;
import com.rensavel.android.common.data.api.CachedServicesApi;
import com.rensavel.android.common.data.api.DiadApi;
import com.rensavel.android.common.data.api.LocationSearchApi;
import com.rensavel.android.common.data.api.CalleNorApi;
import com.rensavel.android.common.data.api.ServicesApi;
import com.rensavel.android.common.data.api.WeatherInsightsTextApi;
import com.rensavel.android.features.cnp.api.CnpUupApi;
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;
import com.rensavel.android.features.video.api.VideoFrontendService;
import com.rensavel.android.features.video.api.VideoJWService;
import com.rensavel.android.features.weather.genAI.data.service.GenAiApi;
import com.rensavel.weathereyeandroid.unified.TwnApplication;

import java.io.File;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import providers.IdProvider;
import providers.UserAgentProvider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class NetworkApiModule {
    /**
     * Source of the cache directory, the two interceptors and configureHttpClient; every
     * configurer below calls configureHttpClient, and does so before addInterceptors wherever both
     * appear.
     */
    private final TwnApplication appContext;
    /**
     * Both interceptor fields are read from appContext once, in the constructor, and the same
     * instances go into every builder passed to addInterceptors.
     */
    private final ClientHeaderInterceptor clientAndVersionHeaders;
    private final ApiLogInterceptor loggingInterceptor;
    /**
     * The null argument goes to the marker constructor of Companion, which ignores it.
     */
    public static final Companion Companion = new Companion(null);
    public static final int LIMIT = 8;

    /**
     * The interceptors are captured here in final fields, so appContext must already return them
     * when the module is built; whatever appContext returns later does not reach this module.
     */
    public NetworkApiModule(TwnApplication appContext) {
        this.appContext = appContext;
        this.clientAndVersionHeaders = appContext.getStorageHelper();
        this.loggingInterceptor = appContext.getCrashReporter();
    }

    /**
     * Each call makes a new Cache object over the application's cache directory, capped at 10 *
     * 1024 * 1024 = 10,485,760 bytes. The int product is far from overflow and is widened to the
     * long that the Cache constructor takes.
     */
    public Cache provideCache() {
        File cacheDir = appContext.getCacheDir();
        return new Cache(cacheDir, 10 * 1024 * 1024);
    }

    /**
     * Only getLogLastResponse of TelemetryRemoteConfig is used. It is read once per call, so a
     * factory already built keeps the value it was given. The builder, cache and IdProvider go to
     * the ApiServiceFactory constructor as received.
     */
    public final ApiServiceFactory provideApiBuilder(
            OkHttpClient.Builder okHttpClientBuilder,
            Cache cache,
            IdProvider idProvider,
            RemoteConfigManager remoteConfigInteractor) {

        // getConfigByKClass takes a Kotlin KClass, so the Java class literal is converted with
        // Reflection.getOrCreateKotlinClass; every config lookup and service type in this module
        // goes through the same conversion.
        TelemetryRemoteConfig config = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(TelemetryRemoteConfig.class));

        return new ApiServiceFactory(cache, idProvider, okHttpClientBuilder, config.getLogLastResponse());
    }

    public final IdProvider provideIdProvider(TelemetryReporter telemetryReporter) {
        return new IdProvider(telemetryReporter);
    }

    public final UserAgentProvider provideClientHeadersInjector(AppVersionInfo appVersionProvider) {
        return new UserAgentProvider(appVersionProvider);
    }

    /**
     * Plain setup against the services base URL: application-level client configuration followed
     * by the shared logging and header interceptors.
     */
    public final ServicesApi provideServicesApi(
            ApiServiceFactory apiBuilder,
            RemoteConfigManager remoteConfigInteractor) {
        BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

        Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
            public void configure(OkHttpClient.Builder build) {
                // configureHttpClient runs before addInterceptors, so any interceptor it registers
                // comes earlier in OkHttp's chain than the module's two.
                appContext.configureHttpClient(build);
                addInterceptors(build);
            }

            // A Kotlin Function1 called from Java must return Unit, so invoke delegates to
            // configure and returns Unit.INSTANCE; every configurer in this module has this same
            // shape.
            @Override
            public Unit invoke(OkHttpClient.Builder builder) {
                configure(builder);
                return Unit.INSTANCE;
            }
        };

        return apiBuilder.createService(
                baseUrlConfig.getServicesUrl(),
                Reflection.getOrCreateKotlinClass(ServicesApi.class),
                clientConfigurer);
    }

    /**
     * Uses the same services base URL as provideServicesApi. Its client differs only in the extra
     * MaxAgeInterceptor, so the two interfaces reach the same host with different cache handling.
     */
    public final CachedServicesApi provideCachedServicesApi(
            ApiServiceFactory apiBuilder,
            RemoteConfigManager remoteConfigInteractor) {
        BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));


        Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
            public void configure(OkHttpClient.Builder build) {
                // Added as a network interceptor, so OkHttp calls it only for requests that
                // actually go to the network, not for responses served from the Cache. It also
                // sees each network response before the cache stores it. It is added before
                // configureHttpClient runs.
                build.addNetworkInterceptor(new MaxAgeInterceptor(86400L));
                appContext.configureHttpClient(build);
                addInterceptors(build);
            }

            @Override
            public Unit invoke(OkHttpClient.Builder builder) {
                configure(builder);
                return Unit.INSTANCE;
            }
        };

        return apiBuilder.createService(
                baseUrlConfig.getServicesUrl(),
                Reflection.getOrCreateKotlinClass(CachedServicesApi.class),
                clientConfigurer);
    }

        /**
         * Configured exactly like provideServicesApi, against the services base URL.
         */
        public final VideoFrontendService provideVideoFrontendService(
                ApiServiceFactory apiBuilder,
                RemoteConfigManager remoteConfigInteractor) {
            BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                    Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

            Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
                public void configure(OkHttpClient.Builder build) {
                    appContext.configureHttpClient(build);
                    addInterceptors(build);
                }

                @Override
                public Unit invoke(OkHttpClient.Builder builder) {
                    configure(builder);
                    return Unit.INSTANCE;
                }
            };

            return apiBuilder.createService(
                    baseUrlConfig.getServicesUrl(),
                    Reflection.getOrCreateKotlinClass(VideoFrontendService.class),
                    clientConfigurer);
        }

        /**
         * The configurer applies only configureHttpClient and skips addInterceptors, so the
         * module's logging and header interceptors are not added to this client.
         */
        public final VideoJWService provideVideoJWService(
                ApiServiceFactory apiBuilder,
                RemoteConfigManager remoteConfigInteractor) {
            BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                    Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

            Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
                public void configure(OkHttpClient.Builder build) {
                    appContext.configureHttpClient(build);
                }

                @Override
                public Unit invoke(OkHttpClient.Builder builder) {
                    configure(builder);
                    return Unit.INSTANCE;
                }
            };

            return apiBuilder.createService(
                    baseUrlConfig.getServicesUrl(),
                    Reflection.getOrCreateKotlinClass(VideoJWService.class),
                    clientConfigurer);
        }

        /**
         * Like provideVideoJWService, this client skips addInterceptors and uses the services base
         * URL.
         */
        public final GenAiApi provideGenAiApi(
                ApiServiceFactory apiBuilder,
                RemoteConfigManager remoteConfigInteractor) {
            BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                    Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

            Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
                public void configure(OkHttpClient.Builder build) {
                    appContext.configureHttpClient(build);
                }

                @Override
                public Unit invoke(OkHttpClient.Builder builder) {
                    configure(builder);
                    return Unit.INSTANCE;
                }
            };

            return apiBuilder.createService(
                    baseUrlConfig.getServicesUrl(),
                    Reflection.getOrCreateKotlinClass(GenAiApi.class),
                    clientConfigurer);
        }

    /**
     * NetworkConfig is read once, when this method runs, and the configurer captures that object.
     * The Diad and search providers read it instead inside configure.
     */
    public final AppFrameworkApi provideAppFrameworkApi(
            ApiServiceFactory apiBuilder,
            RemoteConfigManager remoteConfigInteractor) {

        NetworkConfig config = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(NetworkConfig.class));
        BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

        Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
            public void configure(OkHttpClient.Builder build) {
                // RefreshCacheInterceptor is added only when useCustomCaching is set. As a network
                // interceptor it runs only on requests that reach the network, below the cache
                // layer.
                if (config.getUseCustomCaching()) {
                    build.addNetworkInterceptor(new RefreshCacheInterceptor());
                }

                if (config.getShouldForceOlderHttpVersion()) {
                    // Restricting the protocol list to HTTP/1.1 stops OkHttp from negotiating
                    // HTTP/2 for this client. OkHttp requires HTTP/1.1 in any list passed to
                    // protocols unless HTTP/2 prior knowledge is used, so this one-element list is
                    // accepted.
                    build.protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
                }

                appContext.configureHttpClient(build);
                addInterceptors(build);
            }

            @Override
            public Unit invoke(OkHttpClient.Builder build) {
                configure(build);
                return Unit.INSTANCE;
            }
        };

        // This is the only client built on the app framework base URL.
        return apiBuilder.createService(
                baseUrlConfig.getAppFrameworkUrl(),
                Reflection.getOrCreateKotlinClass(AppFrameworkApi.class),
                clientConfigurer);
    }

    /**
     * Protected, yet reachable from DiadApiProvider because Java protected members are visible
     * within the same package. The NetworkConfig lookup sits inside configure, so it happens each
     * time the configurer runs rather than when this method is called.
     */
    protected final DiadApi provideDiadApi(
            ApiServiceFactory apiBuilder,
            RemoteConfigManager remoteConfigInteractor) {

        BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

        Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
            public void configure(OkHttpClient.Builder build) {
                NetworkConfig config = remoteConfigInteractor.getConfigByKClass(
                        Reflection.getOrCreateKotlinClass(NetworkConfig.class));
                if (config.getShouldForceOlderHttpVersion()) {
                    build.protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
                }

                appContext.configureHttpClient(build);
                addInterceptors(build);
            }

            @Override
            public Unit invoke(OkHttpClient.Builder build) {
                configure(build);
                return Unit.INSTANCE;
            }
        };

        // Targets the Diad base URL.
        return apiBuilder.createService(
                baseUrlConfig.getDiadUrl(),
                Reflection.getOrCreateKotlinClass(DiadApi.class),
                clientConfigurer);
    }

    /**
     * Sets up its client exactly as provideDiadApi does, including the NetworkConfig lookup
     * deferred into configure, but against the services base URL instead of the Diad one.
     */
    public final DiadStaticContentAPI provideDiadStaticContentApi(
            ApiServiceFactory apiBuilder,
            RemoteConfigManager remoteConfigInteractor) {

        BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

        Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
            public void configure(OkHttpClient.Builder build) {
                NetworkConfig config = remoteConfigInteractor.getConfigByKClass(
                        Reflection.getOrCreateKotlinClass(NetworkConfig.class));
                if (config.getShouldForceOlderHttpVersion()) {
                    build.protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
                }

                appContext.configureHttpClient(build);
                addInterceptors(build);
            }

            @Override
            public Unit invoke(OkHttpClient.Builder build) {
                configure(build);
                return Unit.INSTANCE;
            }
        };

        return apiBuilder.createService(
                baseUrlConfig.getServicesUrl(),
                Reflection.getOrCreateKotlinClass(DiadStaticContentAPI.class),
                clientConfigurer);
    }

    /**
     * Same client setup and deferred NetworkConfig lookup as provideDiadApi, also protected,
     * against the search base URL.
     */
    protected final LocationSearchApi provideLocationSearchApi(
            ApiServiceFactory apiBuilder,
            RemoteConfigManager remoteConfigInteractor) {

        BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

        Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
            public void configure(OkHttpClient.Builder build) {
                NetworkConfig config = remoteConfigInteractor.getConfigByKClass(
                        Reflection.getOrCreateKotlinClass(NetworkConfig.class));
                if (config.getShouldForceOlderHttpVersion()) {
                    build.protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
                }

                appContext.configureHttpClient(build);
                addInterceptors(build);
            }

            @Override
            public Unit invoke(OkHttpClient.Builder build) {
                configure(build);
                return Unit.INSTANCE;
            }
        };

        return apiBuilder.createService(
                baseUrlConfig.getSearchUrl(),
                Reflection.getOrCreateKotlinClass(LocationSearchApi.class),
                clientConfigurer);
    }

    /**
     * Plain setup, with application-level configuration and the shared interceptors, against the
     * base URL from getCalleNorUrl.
     */
    public final CalleNorApi provideCalleNorApi(
            ApiServiceFactory apiBuilder,
            RemoteConfigManager remoteConfigInteractor) {

        BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

        Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
            public void configure(OkHttpClient.Builder build) {

                appContext.configureHttpClient(build);
                addInterceptors(build);
            }

            @Override
            public Unit invoke(OkHttpClient.Builder build) {
                configure(build);
                return Unit.INSTANCE;
            }
        };

        return apiBuilder.createService(
                baseUrlConfig.getCalleNorUrl(),
                Reflection.getOrCreateKotlinClass(CalleNorApi.class),
                clientConfigurer);
    }

    /**
     * Plain setup with the shared interceptors, against the services base URL.
     */
    public final WeatherInsightsTextApi provideWeatherInsightsTextApi(
            ApiServiceFactory apiBuilder,
            RemoteConfigManager remoteConfigInteractor) {

        BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

        Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
            public void configure(OkHttpClient.Builder build) {
                appContext.configureHttpClient(build);
                addInterceptors(build);
            }

            @Override
            public Unit invoke(OkHttpClient.Builder build) {
                configure(build);
                return Unit.INSTANCE;
            }
        };

        return apiBuilder.createService(
                baseUrlConfig.getServicesUrl(),
                Reflection.getOrCreateKotlinClass(WeatherInsightsTextApi.class),
                clientConfigurer);
    }

    /**
     * Skips addInterceptors, like the VideoJW and GenAi providers, and targets the base URL from
     * getUupUrl.
     */
    public final CnpUupApi provideCnpUupApi(
            ApiServiceFactory apiBuilder,
            RemoteConfigManager remoteConfigInteractor) {

        BaseUrlConfig baseUrlConfig = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(BaseUrlConfig.class));

        Function1<OkHttpClient.Builder, Unit> clientConfigurer = new Function1<OkHttpClient.Builder, Unit>() {
            public void configure(OkHttpClient.Builder build) {
                appContext.configureHttpClient(build);
            }

            @Override
            public Unit invoke(OkHttpClient.Builder build) {
                configure(build);
                return Unit.INSTANCE;
            }
        };

        return apiBuilder.createService(
                baseUrlConfig.getUupUrl(),
                Reflection.getOrCreateKotlinClass(CnpUupApi.class),
                clientConfigurer);
    }

    /**
     * The logging interceptor is added before the header interceptor. OkHttp runs application
     * interceptors in the order they were added, so on each request the logging interceptor runs
     * first and the header interceptor runs nearer the network. OkHttp keeps duplicates, so
     * calling this twice on one builder adds both instances twice.
     */
    public final void addInterceptors(OkHttpClient.Builder builder) {
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(clientAndVersionHeaders);
    }

    /**
     * Has no members of its own; the public constructor ignores its DefaultConstructorMarker and
     * delegates to the private one, which is why the static field can pass null.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
