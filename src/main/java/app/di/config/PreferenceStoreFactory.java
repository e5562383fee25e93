/*
 * Static helper that asks ConfigModule for a RandomGroupProvider built on the given preferences
 * store and rejects a null result through Dagger's provides check.
 */
package app.di.config;

import app.core.prefs.SharedPrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import random.RandomGroupProvider;

public abstract class PreferenceStoreFactory implements Factory<RandomGroupProvider> {
    public static RandomGroupProvider create(ConfigModule module, SharedPrefsStore preferences) {
        return Preconditions.checkNotNullFromProvides(module.createPreferenceStore(preferences));
    }
}
