/*
 * Fans a single lifecycle's ON_DESTROY out to any number of listeners. addObserver keeps destroy
 * listeners in a list, and the destroy handler calls each of them in registration order.
 */
package com.longtailvideo.jwplayer.utils.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import lifecycleevents.DestroyListener;
import lifecycleevents.LifecycleEvent;
import lifecycleevents.LifecycleListener;

public class LifecycleEventDispatcher implements LifecycleObserver {
  private List<DestroyListener> observers;

  public LifecycleEventDispatcher(Lifecycle lifecycle) {
    lifecycle.addObserver(this);
    observers = new ArrayList<>();
  }

  public final void addObserver(LifecycleEvent lifecycleEvent, LifecycleListener listener) {
    // Only ON_DESTROY is stored and any other event is ignored. A listener that is not a
    // DestroyListener throws ClassCastException at the cast, and one added twice is called twice.
    switch (lifecycleEvent) {
      case ON_DESTROY:
        observers.add((DestroyListener) listener);
        break;
    }
  }

  @SuppressWarnings("unused")
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private void handleLifecycleDestroy() {
    for (DestroyListener listener : observers) {
      listener.onDestroy();
    }
  }
}
