/*
 * Decides whether storm news is shown. Day forecasts always show it; otherwise the
 * showStormInHorizontalNews flag of the remote overview-news config decides.
 */
package news.config;

import app.analytics3.RemoteConfigManager;

import com.rensavel.android.common.configuration.model.OverviewNewsRemoteConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RemoteStormNewsFlag implements StormNewsFlag {
    private final RemoteConfigManager remoteConfigInteractor;

    public RemoteStormNewsFlag(RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        this.remoteConfigInteractor = remoteConfigInteractor;
    }

    @Override // news.config.StormNewsFlag
    public boolean isStormNewsEnabled(boolean isDayForecast) {
        // Returning early means the remote config is read only for non-day forecasts; for example
        // isStormNewsEnabled(true) is true whatever the config says.
        if (isDayForecast) {
            return true;
        }
        return ((OverviewNewsRemoteConfig) this.remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(OverviewNewsRemoteConfig.class))).getShowStormInHorizontalNews();
    }
}
