/*
 * Static hook that has a WelleTroModule build a StormCentreRepository over the given API, passing
 * it through e_2.f.
 */
package welletro.di;

import com.rensavel.android.common.data.api.CalleNorApi;

import app.storm.StormCentreRepository;

import dagger.internal.Factory;

import js.e_2;

public abstract class WelleTroRemoteSourceFactory implements Factory<StormCentreRepository> {
  public static StormCentreRepository proxyProvideWelleTroRemoteSource(WelleTroModule instance, CalleNorApi servicesApi) {
    return e_2.f(instance.provideWelleTroRemoteSource(servicesApi));
  }
}
