package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import java.util.List;

/** Stand-in for the JW Player SDK (not served): a player's set-up (playlist, advertising, mute, autostart, player id), made with its builder c_2. */
public class PlayerConfig {
    private final List<PlaylistItem> playlist;
    private final AdvertisingConfig advertisingConfig;
    private final Boolean mute;
    private final Boolean autostart;
    private final String playerId;

    private PlayerConfig(c_2 builder) {
        this.playlist = builder.playlist;
        this.advertisingConfig = builder.advertisingConfig;
        this.mute = builder.mute;
        this.autostart = builder.autostart;
        this.playerId = builder.playerId;
    }

    /** a new builder */
    public static c_2 c() {
        return new c_2();
    }

    /** the advertising set-up, or null */
    public AdvertisingConfig a() {
        return advertisingConfig;
    }

    public AdvertisingConfig getAdvertisingConfig() {
        return advertisingConfig;
    }

    /** the playlist */
    public List<PlaylistItem> l() {
        return playlist;
    }

    /** Builder of a PlayerConfig, empty or from an existing one. */
    public static class c_2 {
        private List<PlaylistItem> playlist;
        private AdvertisingConfig advertisingConfig;
        private Boolean mute;
        private Boolean autostart;
        private String playerId;

        public c_2() {
        }

        public c_2(PlayerConfig config) {
            this.playlist = config.playlist;
            this.advertisingConfig = config.advertisingConfig;
            this.mute = config.mute;
            this.autostart = config.autostart;
            this.playerId = config.playerId;
        }

        /** playlist */
        public c_2 C(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        /** advertising */
        public c_2 b(AdvertisingConfig advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        /** mute */
        public c_2 u(Boolean mute) {
            this.mute = mute;
            return this;
        }

        /** autostart */
        public c_2 d(Boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        /** player id */
        public c_2 B(String playerId) {
            this.playerId = playerId;
            return this;
        }

        /** build */
        public PlayerConfig f() {
            return new PlayerConfig(this);
        }
    }
}
