/*
 * Builds two config objects from dependencies that already exist: a RandomGroupProvider over the
 * shared preferences store, and ConfigResources from a context, a country resolver and the remote
 * config manager. Each method checks its arguments for null before it constructs anything.
 */
package app.di.config;

import android.content.Context;

import app.analytics3.RemoteConfigManager;
import app.config4.ConfigResources;
import app.core.prefs.SharedPrefsStore;
import app.serialization.CountryResolver;
import random.RandomGroupProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigModule {

    public RandomGroupProvider createPreferenceStore(SharedPrefsStore preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        return new RandomGroupProvider(preferences);
    }

    public ConfigResources createLocaleSettings(Context context, RemoteConfigManager remoteConfigInteractor, CountryResolver appLocale) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        // The constructor takes the resolver before the remote config manager, which is the
        // reverse of this method's parameter order.
        return new ConfigResources(context, appLocale, remoteConfigInteractor);
    }


}
