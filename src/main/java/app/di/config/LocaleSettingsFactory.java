/*
 * Static entry that builds ConfigResources through ConfigModule.createLocaleSettings. It passes
 * the result through Dagger's provides null check, so a null from the module throws here instead
 * of being injected.
 */
package app.di.config;

import android.content.Context;

import app.analytics3.RemoteConfigManager;
import app.config4.ConfigResources;
import app.serialization.CountryResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocaleSettingsFactory implements Factory<ConfigResources> {
    public static ConfigResources create(ConfigModule module, Context context,
            RemoteConfigManager remoteConfigInteractor, CountryResolver appLocale) {
        return Preconditions.checkNotNullFromProvides(module.createLocaleSettings(context, remoteConfigInteractor, appLocale));
    }
}
