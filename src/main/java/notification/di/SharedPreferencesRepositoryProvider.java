package notification.di;

import app.core.prefs.SharedPrefsStore;

import app.location.background.JsonPreference;

import js.c_2;

import js.e_2;

import yt.a_2;

/**
 * Nothing is cached. Each get() reads the store provider again and wraps the result in a new
 * JsonPreference for OnGoingNotificationManagerState.
 */
public final class SharedPreferencesRepositoryProvider implements c_2 {
    private final NotificationModule module;
    private final a_2 sharedPreferencesProvider;

    public SharedPreferencesRepositoryProvider(NotificationModule notificationModule, a_2 sharedPreferencesProvider) {
        this.module = notificationModule;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static SharedPreferencesRepositoryProvider create(NotificationModule notificationModule, a_2 sharedPreferencesProvider) {
        return new SharedPreferencesRepositoryProvider(notificationModule, sharedPreferencesProvider);
    }

    public static JsonPreference provideRepository(NotificationModule notificationModule, SharedPrefsStore sharedPrefsStore) {
        return (JsonPreference) e_2.f(notificationModule.createRepository(sharedPrefsStore));
    }

    @Override
    public JsonPreference get() {
        // A provider bound to anything other than SharedPrefsStore fails here with
        // ClassCastException.
        return provideRepository(this.module, (SharedPrefsStore) this.sharedPreferencesProvider.get());
    }
}
