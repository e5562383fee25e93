/*
 * Ties a Player to a lifecycle it registers with on construction. Pause deactivates the player,
 * and resume shows or hides its video view by player state before reactivating it. Destroy marks
 * the player destroyed, deactivates it and releases it.
 */
package com.longtailvideo.jwplayer.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jwplayer.pub.api.PlayerState;

/** LifecycleObserver for Player */
public class PrivateLifecycleObserverEmpc implements LifecycleObserver {

  private Player player;

  public PrivateLifecycleObserverEmpc(Lifecycle lifecycle, Player player) {
    this.player = player;
    lifecycle.addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private void handleLifecycleDestroy() {
    player.isDestroyed = true;
    player.setActive(false);
    player.release(true);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  private void handleLifecyclePause() {
    player.setActive(false);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private void handleLifecycleResume() {
    // The view is made visible only when the player is idle, and hidden in every other state.
    boolean isIdleState = player.stateHolder.state == PlayerState.IDLE;
    // 0 = visible, 4 = invisible
    player.videoView.setVisibility(isIdleState ? 0 : 4);
    player.setActive(true);
  }
}
