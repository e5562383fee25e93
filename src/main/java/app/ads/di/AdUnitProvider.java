/*
 * Supplies the custom-format ad loader, built by AdsModule.companion.createAdUnit from the context
 * and the ad unit id resolver. Neither input may be null, and neither may the result.
 */
package app.ads.di;

import android.content.Context;

import ad.request.AdUnitIdResolver;

import app.ads.CustomFormatAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AdUnitProvider implements Factory {
    public static CustomFormatAdLoader provideAdUnit(Context context, AdUnitIdResolver adUnitIdResolver) {
        return (CustomFormatAdLoader) Preconditions.checkNotNullFromProvides(AdsModule.companion.createAdUnit(context, adUnitIdResolver));
    }
}
