/*
 * Supplies SponsorshipAdLoader by passing the ad request loader and preferences store to
 * AdsModule.companion.createSponsorshipHelper. Each input must be non-null, and a null result
 * throws.
 */
package app.ads.di;

import ad.request.AdRequestLoader;

import ads2.SponsorshipAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.prefs.SharedPrefsStore;

public abstract class SponsorshipHelperProvider implements Factory {
    public static SponsorshipAdLoader provideSponsorshipHelper(AdRequestLoader adRequestLoader, SharedPrefsStore sharedPrefsStore) {
        return (SponsorshipAdLoader) Preconditions.checkNotNullFromProvides(AdsModule.companion.createSponsorshipHelper(adRequestLoader, sharedPrefsStore));
    }
}
