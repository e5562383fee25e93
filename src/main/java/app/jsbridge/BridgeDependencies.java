/*
 * Bundles the player context, config provider, analytics tracker and ad playback controller into
 * one holder whose public final fields are each set once in the constructor.
 */
package app.jsbridge;

import controllers.AdPlaybackController;
import controllers.ConfigProvider;
import analytics.AnalyticsTracker;

public final class BridgeDependencies {
    public final ConfigProvider config;
    public final PlayerContext model;
    public final AdPlaybackController mediaLoader;
    public final AnalyticsTracker analytics;

    public BridgeDependencies(PlayerContext model, ConfigProvider config, AnalyticsTracker analytics, AdPlaybackController mediaLoader) {
        this.model = model;
        this.config = config;
        this.analytics = analytics;
        this.mediaLoader = mediaLoader;
    }
}
