/*
 * Turns on/off playback requests into play or pause calls on a PlaybackControl, posted to the
 * given handler. Requests that repeat the last state, or arrive while controller is null, are
 * dropped.
 */
package app.player.fullscreen;

import android.os.Handler;

import control.PlaybackControl;

public final class PlaybackController {
    public boolean autoPlayEnabled = true;
    public PlaybackControl controller;
    private Handler handler;
    private boolean playing = false;

    public PlaybackController(Handler mainHandler) {
        handler = mainHandler;
    }

    private void dispatchPlayState(boolean isPlaying) {
        if (isPlaying) {
            controller.play();
        } else {
            controller.pause();
        }
    }

    public final void updatePlayback(boolean on) {
        if (controller != null && on != playing) {
            // playing is updated before posting, so a repeated request made before the posted task
            // runs is already filtered out.
            playing = on;
            handler.post(() -> dispatchPlayState(on));
        }
    }
}
