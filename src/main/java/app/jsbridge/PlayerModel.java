package app.jsbridge;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import com.jwplayer.pub.api.PlayerState;

/**
 * Read access to playback state, config, position, duration, mute, control bar and fullscreen
 * flags, plus setters for config and mute.
 */
public interface PlayerModel {

    PlayerState getState();

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setMuted(boolean muted);

    double getPosition();

    boolean isMuted();

    double getDuration();

    boolean isControlBarVisible();

    boolean isFullscreen();
}
