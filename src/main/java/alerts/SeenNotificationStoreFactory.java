/*
 * Dagger factory that builds a new SeenNotificationStore on each get by pulling a SharedPrefsStore
 * and a TimeProvider from their providers. create and newInstance are static entry points for
 * building the factory or the store directly.
 */
package alerts;

import app.core.prefs.SharedPrefsStore;
import app.core.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeenNotificationStoreFactory implements Factory<SeenNotificationStore> {
   private final Provider<SharedPrefsStore> appSharedPreferencesProvider;
   private final Provider<TimeProvider> timeProviderProvider;

   public SeenNotificationStoreFactory(Provider<SharedPrefsStore> appSharedPreferencesProvider, Provider<TimeProvider> timeProviderProvider) {
      this.appSharedPreferencesProvider = appSharedPreferencesProvider;
      this.timeProviderProvider = timeProviderProvider;
   }

   @Override
   public SeenNotificationStore get() {
      // The providers are resolved on every get, not at construction, so any scoping they apply
      // decides whether collaborators are shared.
      SeenNotificationStore instance = newInstance(this.appSharedPreferencesProvider.get(), this.timeProviderProvider.get());
      return instance;
   }

   public static SeenNotificationStoreFactory create(Provider<SharedPrefsStore> appSharedPreferencesProvider, Provider<TimeProvider> timeProviderProvider) {
      return new SeenNotificationStoreFactory(appSharedPreferencesProvider, timeProviderProvider);
   }

   public static SeenNotificationStore newInstance(SharedPrefsStore appSharedPreferences, TimeProvider timeProvider) {
      return new SeenNotificationStore(appSharedPreferences, timeProvider);
   }
}
