package app.config;

import app.ads.url.AdUrlBuilder;
import app.ads.url.ProductUrlBuilder;
import app.analytics3.RemoteConfigManager;

import com.rensavel.android.common.configuration.model.BaseUrlConfig;

import lu.o0_2;
import lu.s_2;

/** Factory for creating an AdUrlBuilder from the base URL configuration. */
public final class BaseUrlConfigFactory {

    /**
     * Creates an AdUrlBuilder for the remotely configured base URLs.
     *
     * @param remoteConfigInteractor The interactor for configuration retrieval.
     * @param isMobile Flag passed on to the builder.
     * @return A new instance of AdUrlBuilder.
     */
    public final AdUrlBuilder createBaseUrlConfig(
            RemoteConfigManager remoteConfigInteractor, boolean isMobile) {
        s_2.j(remoteConfigInteractor, "remoteConfigInteractor");
        // The remote config must return a BaseUrlConfig for this key, or the cast throws
        // ClassCastException. The config is read on each call, so every new builder sees the
        // current value.
        return new ProductUrlBuilder(
                (BaseUrlConfig)
                        remoteConfigInteractor.getConfigByKClass(
                                o0_2.b(BaseUrlConfig.class)),
                isMobile);
    }
}
