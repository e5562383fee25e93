/*
 * Static provider entry point that asks LongTermProviders for the registry of the given fragment's
 * activity and throws NullPointerException if that yields null.
 */
package app.longterm.providers;

import androidx.activity.result.ActivityResultRegistry;

import com.rensavel.android.features.weather.longterm.view.FragmentWeatherLongTerm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LongTermRegistryFactory implements Factory<ActivityResultRegistry> {

  public static ActivityResultRegistry provideActivityResultRegistry(LongTermProviders instance,
      FragmentWeatherLongTerm fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultRegistry(fragment));
  }
}
