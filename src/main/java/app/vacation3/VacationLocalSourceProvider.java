/*
 * Dagger factory that resolves a Context and has VacationModule.INSTANCE build a VacationDataCache
 * backed by a private SharedPreferences file. Each get() makes a new cache object, and the static
 * provideLocalSource skips the provider when a Context is already available.
 */
package app.vacation3;

import android.content.Context;

import app.vacation.VacationDataCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VacationLocalSourceProvider implements Factory<VacationDataCache> {
  private final Provider<Context> contextProvider;

  public VacationLocalSourceProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VacationDataCache get() {
    return provideLocalSource(contextProvider.get());
  }

  public static VacationLocalSourceProvider create(Provider<Context> contextProvider) {
    return new VacationLocalSourceProvider(contextProvider);
  }

  public static VacationDataCache provideLocalSource(Context context) {
    return Preconditions.checkNotNullFromProvides(VacationModule.INSTANCE.provideLocalSource(context));
  }
}
