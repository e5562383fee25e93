/*
 * Static wrapper that gets a language repository from SettingsModule and fails on a null result.
 */
package app.settings;

import app.language.PerAppLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PerAppLanguageRepositoryFactory implements Factory {
    public static PerAppLanguageRepository providePerAppLanguageRepository(SettingsModule settingsModule) {
        return (PerAppLanguageRepository) Preconditions.checkNotNullFromProvides(settingsModule.providePerAppLanguageRepository());
    }
}
