/*
 * Static hook that has a WelleTroModule build the storm-centre tracking repository from shared
 * preferences and a Json instance, passing the result through e_2.f.
 */
package welletro.di;

import app.core.prefs.SharedPrefsStore;
import app.storm.StormCentreTrackingRepository;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;

import js.e_2;

public abstract class WelleTroTrackingRepositoryFactory implements Factory<StormCentreTrackingRepository> {
  public static StormCentreTrackingRepository proxyProvideWelleTroTrackingRepository(WelleTroModule instance, SharedPrefsStore appSharedPreferences, Json json) {
    return e_2.f(instance.provideWelleTroTrackingRepository(appSharedPreferences, json));
  }
}
