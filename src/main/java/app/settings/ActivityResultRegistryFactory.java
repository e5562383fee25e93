/*
 * Wraps SettingsModule's lookup of the activity result registry, so a null result fails right
 * here.
 */
package app.settings;

import androidx.activity.result.ActivityResultRegistry;

import com.rensavel.weathereyeandroid.unified.fragments.settings.NewFragmentSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActivityResultRegistryFactory implements Factory {
    /**
     * The fragment must be attached to an activity at this point, because the module calls
     * requireActivity on it.
     */
    public static ActivityResultRegistry provideActivityResultRegistry(SettingsModule settingsModule, NewFragmentSettings newFragmentSettings) {
        return (ActivityResultRegistry) Preconditions.checkNotNullFromProvides(settingsModule.provideActivityResultRegistry(newFragmentSettings));
    }
}
