/*
 * Zero-argument Kotlin function that reads the HourlyChartsConfig from the remote config manager
 * and returns its enabled flag. HourlyChartsViewModel wraps it in LazyKt.lazy, so the lookup runs
 * once, on the first isEnabled call.
 */
package app.viewmodel;

import com.rensavel.android.common.configuration.model.HourlyChartsConfig;

import app.analytics3.RemoteConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class HourlyChartsEnabledProvider extends Lambda implements Function0<Boolean> {
    final RemoteConfigManager remoteConfigManager;

    HourlyChartsEnabledProvider(RemoteConfigManager remoteConfigManager) {
        super(0);
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public final Boolean invoke() {
         return ((HourlyChartsConfig) this.remoteConfigManager.getConfigByKClass(Reflection.getOrCreateKotlinClass(HourlyChartsConfig.class))).getEnabled();
    }
}
