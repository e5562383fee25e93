/*
 * Dagger component contract that injects the remote-config worker and the override activity. Its
 * Builder needs a context and the supported-config list before build.
 */
package remoteconfig.override.di;

import android.content.Context;

import com.rensavel.android.remoteconfig.view.RemoteConfigOverrideActivity;

import java.util.List;

import remoteconfig.RemoteConfig;

public interface RemoteConfigOverrideComponent {
    void injectActivity(RemoteConfigOverrideActivity p0);

    void injectWorker(RemoteConfig p0);

    public interface Builder {
        RemoteConfigOverrideComponent build();

        Builder setContext(Context p0);

        Builder setSupportedConfigs(List p0);
    }
}
