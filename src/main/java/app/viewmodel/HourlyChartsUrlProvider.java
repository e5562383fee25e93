/*
 * Zero-argument Kotlin function that returns the charts URL from the remote BaseUrlConfig.
 * HourlyChartsViewModel passes it to LazyKt.lazy, so the config is read once, when loadUrl first
 * needs the base URL, and reused after that.
 */
package app.viewmodel;

import com.rensavel.android.common.configuration.model.BaseUrlConfig;

import app.analytics3.RemoteConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class HourlyChartsUrlProvider extends Lambda implements Function0<String> {
    final RemoteConfigManager remoteConfigManager;

    HourlyChartsUrlProvider(RemoteConfigManager remoteConfigManager) {
        super(0);
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public final String invoke() {
          return ((BaseUrlConfig) this.remoteConfigManager.getConfigByKClass(Reflection.getOrCreateKotlinClass(BaseUrlConfig.class))).getChartsUrl();
    }
}
