/*
 * Player event that carries a PlayerConfig reference as given, with no accessor.
 */
package app.event;

import com.jwplayer.pub.api.configuration.PlayerConfig;

public class ConfigEvent extends PlayerEvent {
    private final PlayerConfig config;

    public ConfigEvent(com.jwplayer.pub.api.a_2 api, PlayerConfig config) {
        super(api);
        this.config = config;
    }
}
