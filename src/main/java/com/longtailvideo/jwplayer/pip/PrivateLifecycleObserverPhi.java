/*
 * Mirrors the host lifecycle's pause and resume into the shared PipState. It registers itself with
 * the given lifecycle on construction, then sets activityPaused to true on ON_PAUSE and back to
 * false on ON_RESUME.
 */
package com.longtailvideo.jwplayer.pip;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * LifecycleObserver for PipState
 */
public class PrivateLifecycleObserverPhi implements LifecycleObserver {
    private PipState pipState;

    public PrivateLifecycleObserverPhi(Lifecycle lifecycle, PipState pipState) {
        this.pipState = pipState;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        pipState.activityPaused = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        pipState.activityPaused = false;
    }
}
