/*
 * Static hook that asks a WelleTroModule for a WelleTroHighlightPoster built on the given EventBus
 * and passes the result through e_2.f.
 */
package welletro.di;

import app.welletro.WelleTroHighlightPoster;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

import js.e_2;

public abstract class EventPublisherFactory implements Factory<WelleTroHighlightPoster> {
  public static WelleTroHighlightPoster proxyProvideEventPublisher(WelleTroModule instance, EventBus eventBus) {
    return e_2.f(instance.provideEventPublisher(eventBus));
  }
}
