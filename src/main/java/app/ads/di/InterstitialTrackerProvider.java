/*
 * Supplies AdShownFlag through one shared provider object. create() always returns the same
 * instance, which the holder class creates when first used. get(), however, builds a new flag on
 * every call through AdsModule.companion.createInAppReviewHelper.
 */
package app.ads.di;

import ui.adclose.AdShownFlag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterstitialTrackerProvider implements Factory {
    private static abstract class Holder {
        private static final InterstitialTrackerProvider instance = new InterstitialTrackerProvider();

        static InterstitialTrackerProvider get() {
            return instance;
        }
    }

    public static InterstitialTrackerProvider create() {
        return Holder.get();
    }

    public static AdShownFlag provideInAppReviewHelper() {
        return (AdShownFlag) Preconditions.checkNotNullFromProvides(AdsModule.companion.createInAppReviewHelper());
    }

    @Override
    public AdShownFlag get() {
        return provideInAppReviewHelper();
    }
}
