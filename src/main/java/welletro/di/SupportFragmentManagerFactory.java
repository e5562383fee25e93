/*
 * Static hook that has a WelleTroModule fetch the given WelleTroActivity's support fragment
 * manager, passing it through e_2.f.
 */
package welletro.di;

import androidx.fragment.app.FragmentManager;

import com.rensavel.android.features.welletro.view.WelleTroActivity;

import dagger.internal.Factory;

import js.e_2;

public abstract class SupportFragmentManagerFactory implements Factory<FragmentManager> {
  public static FragmentManager proxyProvideSupportFragmentManager(WelleTroModule instance, WelleTroActivity activity) {
    return e_2.f(instance.provideSupportFragmentManager(activity));
  }
}
