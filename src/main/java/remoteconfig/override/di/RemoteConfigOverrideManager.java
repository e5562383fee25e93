/*
 * Process-wide entry point that injects the remote-config worker and the override activity through
 * one lazily built component. The context and the supported-config list must be set first: the
 * first inject call builds the component from their current values and throws if either is unset.
 * The lazy value is computed once, so setting either property later does not change a component
 * already built.
 */
package remoteconfig.override.di;

import android.content.Context;

import com.rensavel.android.remoteconfig.view.RemoteConfigOverrideActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import remoteconfig.RemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RemoteConfigOverrideManager {
    public static Context appContext;
    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first injections
     * still build a single component.
     */
    private static final Lazy component = LazyKt.lazy(remoteconfig.override.di.RemoteConfigOverrideManager.ComponentInitializer.INSTANCE);
    public static final RemoteConfigOverrideManager INSTANCE = new RemoteConfigOverrideManager();
    public static List supportedConfigs;

    private RemoteConfigOverrideManager() {
    }

    private final RemoteConfigOverrideComponent getComponent() {
        Object value = component.getValue();
        return (RemoteConfigOverrideComponent) value;
    }

    public final Context getContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        // Throws UninitializedPropertyAccessException if setContext has not been called; the
        // return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        return null;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        appContext = context;
    }

    public final List getSupportedConfigs() {
        List list = supportedConfigs;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("supportedConfigs");
        return null;
    }

    public final void setSupportedConfigs(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        supportedConfigs = list;
    }

    public final void injectWorker(RemoteConfig worker) {
        Intrinsics.checkNotNullParameter(worker, "into");
        getComponent().injectWorker(worker);
    }

    public final void injectActivity(RemoteConfigOverrideActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "into");
        getComponent().injectActivity(activity);
    }

    // Builds the component on first use from the configured context and supported configs
    static final class ComponentInitializer extends Lambda implements Function0 {
        public static final ComponentInitializer INSTANCE = new ComponentInitializer();

        ComponentInitializer() {
            super(0);
        }

        @Override
        public final RemoteConfigOverrideComponent invoke() {
            // Reads both properties through their getters, so a missing one throws here. Because
            // lazy does not cache a thrown exception, a later inject call tries the build again.
            return RemoteConfigOverrideComponents.builder().setContext(RemoteConfigOverrideManager.INSTANCE.getContext()).setSupportedConfigs(RemoteConfigOverrideManager.INSTANCE.getSupportedConfigs()).build();
        }
    }
}
