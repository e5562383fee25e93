/*
 * Runs a hideTask on a main-thread Handler that restarts the auto-hide controller's hide timer,
 * clears its interacting flag and publishes true on timeoutLive. Detaching cancels any pending
 * post of hideTask, and release, which detaches first through the base class, then drops the
 * handler and the controller.
 */
package app.player2;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import ui.controls.AutoHideController;

import controllers.AdPlaybackController;

import ads.events.ControlsDispatcher;

public final class IdleTimeoutViewModel extends BaseViewModel {
    private final int timeoutMillis = 1000;
    public Runnable hideTask;
    public MutableLiveData<Boolean> timeoutLive;
    public final AdPlaybackController analyticsSink;
    public AutoHideController playbackController;
    public Handler handler;

    public IdleTimeoutViewModel(AdPlaybackController adPlaybackController, AutoHideController autoHideController, ControlsDispatcher controlsDispatcher) {
        super(controlsDispatcher);
        this.hideTask = new Runnable() {
            @Override
            public final void run() {
                // The runnable reads playbackController when it runs, so it must not fire once
                // onRelease has nulled that field; the removal in onDetach, which release triggers
                // first, drops a queued run.
                IdleTimeoutViewModel.this.playbackController.restartHideTimer();
                IdleTimeoutViewModel.this.playbackController.setInteracting(false);
                IdleTimeoutViewModel.this.timeoutLive.setValue(Boolean.TRUE);
            }
        };
        // timeoutLive starts with no value, so observers see nothing until hideTask first runs.
        this.timeoutLive = new MutableLiveData<>();
        this.analyticsSink = adPlaybackController;
        this.playbackController = autoHideController;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // handler is set to null only by onRelease, after its own detach has run.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideTask);
        }
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        this.handler = null;
        this.playbackController = null;
    }
}
