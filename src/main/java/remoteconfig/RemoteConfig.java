package remoteconfig;

import android.content.Context;

import app.config2.ConfigRepositoryResolver;

import java.util.List;

import lu.s_2;

import remoteconfig.override.di.RemoteConfigOverrideManager;

import su.d_2;

/**
 * Hands config lookups to a resolver that is assigned after construction through
 * RemoteConfigSetter. The constructor only registers this instance with the shared override
 * manager.
 */
public final class RemoteConfig {

    public ConfigRepositoryResolver interactor;


    public RemoteConfig(Context context, List supportedConfigs) {
        s_2.j(context, "context");
        s_2.j(supportedConfigs, "supportedConfigs");
        // The context and supported configs reach the shared manager before injectWorker receives
        // this instance.
        final Object manager = RemoteConfigOverrideManager.INSTANCE;

        ((RemoteConfigOverrideManager) manager).setContext(context);
        ((RemoteConfigOverrideManager) manager).setSupportedConfigs(supportedConfigs);
        ((RemoteConfigOverrideManager) manager).injectWorker(this);
    }

    public final Object getConfig(Class type) {
        s_2.j(type, "type");
        return this.getInteractor().resolveByClass(type);
    }

    public final Object getConfigByKClass(d_2 type) {
        s_2.j(type, "type");
        return this.getInteractor().resolveByType(type);
    }

    /**
     * While interactor is unset, s_2.A is called with the field name, and null is returned if that
     * call returns.
     */
    public final ConfigRepositoryResolver getInteractor() {
        ConfigRepositoryResolver current = this.interactor;
        if (current == null) {
            s_2.A("configFetchInteractor");
            current = null;
        }

        return current;
    }
}
