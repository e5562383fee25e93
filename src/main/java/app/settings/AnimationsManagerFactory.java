/*
 * Static wrapper that takes the settings callbacks from SettingsModule and fails if the result is
 * null.
 */
package app.settings;

import app.di4.SettingsCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnimationsManagerFactory implements Factory {
    public static SettingsCallbacks provideAnimationsManager(SettingsModule settingsModule) {
        return (SettingsCallbacks) Preconditions.checkNotNullFromProvides(settingsModule.provideAnimationsManager());
    }
}
