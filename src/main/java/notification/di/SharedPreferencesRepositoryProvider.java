/*
 * Supplies the JsonPreference repository for the ongoing-notification state. get() takes a
 * SharedPrefsStore from its provider, and provideRepository passes it to
 * NotificationModule.createRepository. Each call builds a new repository over whatever store the
 * provider returns.
 */
package notification.di;

import app.core.prefs.SharedPrefsStore;

import app.location.background.JsonPreference;

import dagger.internal.Factory;

import js.e_2;

import javax.inject.Provider;

public final class SharedPreferencesRepositoryProvider implements Factory {
    private final NotificationModule module;
    private final Provider sharedPreferencesProvider;

    public SharedPreferencesRepositoryProvider(NotificationModule notificationModule, Provider sharedPreferencesProvider) {
        this.module = notificationModule;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static SharedPreferencesRepositoryProvider create(NotificationModule notificationModule, Provider sharedPreferencesProvider) {
        return new SharedPreferencesRepositoryProvider(notificationModule, sharedPreferencesProvider);
    }

    public static JsonPreference provideRepository(NotificationModule notificationModule, SharedPrefsStore sharedPrefsStore) {
        return (JsonPreference) e_2.f(notificationModule.createRepository(sharedPrefsStore));
    }

    @Override
    public JsonPreference get() {
        // The store is resolved on every get(), so the repository wraps the provider's current
        // answer rather than one captured at construction.
        return provideRepository(this.module, (SharedPrefsStore) this.sharedPreferencesProvider.get());
    }
}
