/*
 * Static hook that asks a WelleTroModule for a WeatherHighlightTracker built on the given
 * debounced tracker, passing the result through e_2.f.
 */
package welletro.di;

import app.ui.stormcentre.WeatherHighlightTracker;
import analytics2.DebouncedEventTracker;

import dagger.internal.Factory;

import js.e_2;

public abstract class EventTrackerFactory implements Factory<WeatherHighlightTracker> {
  public static WeatherHighlightTracker proxyProvideEventTracker(WelleTroModule instance, DebouncedEventTracker eventTracker) {
    return e_2.f(instance.provideEventTracker(eventTracker));
  }
}
