/*
 * Zero-argument function that fetches the StringOverridesConfig from the remote config manager by
 * its Kotlin class; ConfigResources hands it to a lazy holder, so the fetch waits until first use.
 */
package app.config4;

import app.analytics3.RemoteConfigManager;

import com.rensavel.android.common.configuration.model.StringOverridesConfig;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class StringOverridesLoader extends Lambda implements Function0 {
    final RemoteConfigManager $remoteConfigInteractor;

    StringOverridesLoader(RemoteConfigManager remoteConfigManager) {
        // The 0 passed up is the function's arity.
        super(0);
        this.$remoteConfigInteractor = remoteConfigManager;
    }

    @Override
    public final StringOverridesConfig invoke() {
        return (StringOverridesConfig) this.$remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(StringOverridesConfig.class));
    }
}
