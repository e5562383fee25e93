/*
 * Supplies the AdManagerRequestFactory, built by AdsModule.companion.createGoogleAdProvider from
 * the user settings holder. A null from the module throws instead of being returned.
 */
package app.ads.di;

import app.settings4.UserSettingsHolder;

import app.ads.request.AdManagerRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GoogleAdProviderProvider implements Factory {
    public static AdManagerRequestFactory provideGoogleAdProvider(UserSettingsHolder userSettingsHolder) {
        return (AdManagerRequestFactory) Preconditions.checkNotNullFromProvides(AdsModule.companion.createGoogleAdProvider(userSettingsHolder));
    }
}
