/*
 * Drives the Controller's delayed updates from a lifecycle it registers with on construction.
 * Resume schedules an UpdateRunnable on the controller's handler and pause clears that handler's
 * queue. Destroy also clears the queue, then unregisters the controller from ad-play and
 * player-ready events.
 */
package com.longtailvideo.jwplayer.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/** LifecycleObserver to handle state transitions relating to a registered activity lifecycle */
public class PrivateLifecycleObserverPnvh implements LifecycleObserver {
  private Controller controller;

  public PrivateLifecycleObserverPnvh(Lifecycle lifecycle, Controller controller) {
    this.controller = controller;
    lifecycle.addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private void handleLifecycleResume() {
    // The first update runs 500 ms after each resume, so a quick pause-resume cycle that clears
    // the queue in between never runs it.
    controller.handler.postDelayed(new Controller.UpdateRunnable(controller), 500L);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  private void handleLifecyclePause() {
    // Passing null removes every pending callback and message on this handler, not only the update
    // runnable.
    controller.handler.removeCallbacksAndMessages(null);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private void handleLifecycleDestroy() {
    controller.handler.removeCallbacksAndMessages(null);
    controller.adEventsHandler.removeListener(events.AdEventType.AD_PLAY, controller);
    controller.playerEventsHandler.removeListener(events.PlayerEventType.READY, controller);
  }
}
