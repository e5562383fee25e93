/*
 * Writes the presenter straight into the activity's presenter field, so the activity can have it
 * supplied from outside rather than creating it.
 */
package app.remoteconfig;

import com.rensavel.android.remoteconfig.view.RemoteConfigOverrideActivity;

import config.override.ConfigOverridePresenter;

public abstract class RemoteConfigOverrideInjector {
    public static void setPresenter(RemoteConfigOverrideActivity activity, ConfigOverridePresenter presenter) {
        activity.presenter = presenter;
    }
}
