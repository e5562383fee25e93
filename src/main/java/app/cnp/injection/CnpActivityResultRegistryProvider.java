/*
 * Hands out the ActivityResultRegistry that CnpUiModule takes from a CnpActivity, through one
 * static method that throws if the module returns null.
 */
package app.cnp.injection;

import androidx.activity.result.ActivityResultRegistry;

import com.rensavel.android.features.cnp.ui.CnpActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CnpActivityResultRegistryProvider implements Factory<ActivityResultRegistry> {
  public static ActivityResultRegistry proxyProvideActivityResultRegistry(CnpUiModule instance,
      CnpActivity cnpActivity) {
    // The registry comes from the module instance passed in.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultRegistry(cnpActivity));
  }
}
