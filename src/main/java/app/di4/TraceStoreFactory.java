/*
 * Dagger factory that turns the SharedPreferences from its provider into a TraceStore through the
 * static AppModule.provideSharedPreferencesStore. The provider is resolved on every get call, and
 * the result is checked for null before it is returned.
 */
package app.di4;

import android.content.SharedPreferences;

import app.trace.TraceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TraceStoreFactory implements Factory {
    private final Provider preferencesSource;

    public TraceStoreFactory(Provider preferencesSource) {
        this.preferencesSource = preferencesSource;
    }

    public static TraceStoreFactory create(Provider preferencesSource) {
        return new TraceStoreFactory(preferencesSource);
    }

    public static TraceStore provide(SharedPreferences preferencesSource) {
        return (TraceStore) Preconditions.checkNotNullFromProvides(AppModule.provideSharedPreferencesStore(preferencesSource));
    }

    @Override
    public TraceStore get() {
        return provide((SharedPreferences)preferencesSource.get());
    }
}
