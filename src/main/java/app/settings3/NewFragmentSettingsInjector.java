/*
 * Provides static setters that write dependencies into a NewFragmentSettings instance's fields.
 * setPresenter stores the view model factory, and setActivityResultRegistry stores the registry.
 * Each call overwrites any earlier value.
 */
package app.settings3;

import androidx.activity.result.ActivityResultRegistry;

import com.rensavel.weathereyeandroid.unified.fragments.settings.NewFragmentSettings;

public abstract class NewFragmentSettingsInjector {
    
    public NewFragmentSettingsInjector() {
        super();
    }
    
    public static void setPresenter(NewFragmentSettings instance, app.settings3.SettingsViewModelFactory Factory) {
        instance.viewModelFactory = Factory;
    }
    
    public static void setActivityResultRegistry(NewFragmentSettings instance, ActivityResultRegistry appActivityResultRegistry) {
        instance.activityResultRegistry = appActivityResultRegistry;
    }
}
