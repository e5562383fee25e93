/*
 * Zero-argument function that fetches the IntegerOverridesConfig from the remote config manager by
 * its Kotlin class; ConfigResources hands it to a lazy holder, so the fetch waits until first use.
 */
package app.config4;

import app.analytics3.RemoteConfigManager;

import com.rensavel.android.common.configuration.model.IntegerOverridesConfig;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class IntegerOverridesLoader extends Lambda implements Function0 {
    final RemoteConfigManager $remoteConfigInteractor;

    IntegerOverridesLoader(RemoteConfigManager remoteConfigManager) {
        // The 0 passed up is the function's arity.
        super(0);
        this.$remoteConfigInteractor = remoteConfigManager;
    }

    @Override
    public final IntegerOverridesConfig invoke() {
        return (IntegerOverridesConfig) this.$remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(IntegerOverridesConfig.class));
    }
}
