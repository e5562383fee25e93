/*
 * Adds a player state tracker to the controlled view model and exposes its state LiveData; release
 * drops the tracker, so getConfigLive cannot be used after onRelease.
 */
package app.player2;

import androidx.lifecycle.LiveData;

import ui.controls.VisibilityListener;

import ads.events.ControlsDispatcher;

import player.state.PlayerStateTracker;

public abstract class ConfigViewModel extends ControlledViewModel {
    private PlayerStateTracker config;

    public ConfigViewModel(ControlsDispatcher controlsDispatcher, VisibilityListener visibilityListener, PlayerStateTracker playerStateTracker) {
        super(controlsDispatcher, visibilityListener);
        this.config = playerStateTracker;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        this.config = null;
    }

    public LiveData getConfigLive() {
        return this.config.state;
    }
}
