/*
 * Static bridge that obtains the hourly forecast view model. It forwards locale, data fetcher,
 * review interactor and playback callbacks, in that order, to
 * HourlyModule.provideHourlyReviewInteractor, then casts the value returned by e_2.f back to
 * HourlyForecastViewModel. Nothing is cached, so every call builds a new view model.
 */
package app.hourly.di;

import app.callbacks.PlaybackCallbacks;
import app.serialization.AppLocale;

import app.hourly.HourlyForecastViewModel;

import dagger.internal.Factory;
import js.e_2;

import review.InAppReviewInteractor;

import weather.HourlyDataFetcher;

public abstract class HourlyReviewInteractorFactory implements Factory {

    public static HourlyForecastViewModel provideHourlyReviewInteractor(HourlyModule instance, AppLocale appLocale,
                                                                         HourlyDataFetcher hourlyInteractor,
                                                                         InAppReviewInteractor inAppReviewInteractor,
                                                                         PlaybackCallbacks trackingPackage) {
        return (HourlyForecastViewModel) e_2.f(instance.provideHourlyReviewInteractor(appLocale, hourlyInteractor, inAppReviewInteractor, trackingPackage));
    }
}
