/*
 * Entry point for reading typed remote configuration. The constructor hands the context and the
 * supported config list to the RemoteConfigOverrideManager singleton, then asks it to inject this
 * instance. Lookups by Java class or by Kotlin KClass are passed on to the injected
 * ConfigRepositoryResolver.
 */
package remoteconfig;

import android.content.Context;

import app.config2.ConfigRepositoryResolver;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import remoteconfig.override.di.RemoteConfigOverrideManager;

import kotlin.reflect.KClass;

public final class RemoteConfig {

    /**
     * Public so that RemoteConfigSetter can assign it from another class; it stays null until
     * then.
     */
    public ConfigRepositoryResolver interactor;


    public RemoteConfig(Context context, List supportedConfigs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(supportedConfigs, "supportedConfigs");
        final Object manager = RemoteConfigOverrideManager.INSTANCE;

        ((RemoteConfigOverrideManager) manager).setContext(context);
        ((RemoteConfigOverrideManager) manager).setSupportedConfigs(supportedConfigs);
        ((RemoteConfigOverrideManager) manager).injectWorker(this);
    }

    public final Object getConfig(Class type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.getInteractor().resolveByClass(type);
    }

    public final Object getConfigByKClass(KClass type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.getInteractor().resolveByType(type);
    }

    /**
     * Reading before a resolver is assigned throws Kotlin's UninitializedPropertyAccessException
     * naming configFetchInteractor, so both getters fail the same way.
     */
    public final ConfigRepositoryResolver getInteractor() {
        ConfigRepositoryResolver current = this.interactor;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configFetchInteractor");
            current = null;
        }

        return current;
    }
}
