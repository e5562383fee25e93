/*
 * Builds an EmailInteractor when get is called. get reads a DeviceInfo, an AppVersionInfo and a
 * FeedbackEmailSender from its three providers, in that order, and passes them with the stored
 * ReviewModule to the static provideEmailInteractor. That method forwards them to
 * ReviewModule.provideEmailInteractor and passes the result through e_2.f. Because ReviewModule
 * constructs a new EmailInteractor on every call, each get returns a fresh instance.
 */
package app.review;

import app.device.DeviceInfo;
import app.email.EmailInteractor;
import app.startup2.AppVersionInfo;
import app.startup2.FeedbackEmailSender;

import dagger.internal.Factory;

import js.e_2;

import javax.inject.Provider;

public final class EmailInteractorFactory implements Factory {

    private final ReviewModule module;

    /**
     * Yields the DeviceInfo that get casts and passes on. If it returns another type, the cast
     * throws ClassCastException.
     */
    private final Provider userAgentInfoProvider;

    private final Provider appVersionProvider;

    /**
     * Yields the FeedbackEmailSender, which ReviewModule receives as its emailUtil argument.
     */
    private final Provider emailUtilProvider;

    public EmailInteractorFactory(
            ReviewModule reviewModule,
            Provider userAgentInfoProvider,
            Provider appVersionProvider,
            Provider emailUtilProvider) {
        this.module = reviewModule;
        this.userAgentInfoProvider = userAgentInfoProvider;
        this.appVersionProvider = appVersionProvider;
        this.emailUtilProvider = emailUtilProvider;
    }

    /**
     * Equivalent to calling the constructor with the same four arguments.
     */
    public static EmailInteractorFactory create(
            ReviewModule reviewModule,
            Provider userAgentInfoProvider,
            Provider appVersionProvider,
            Provider emailUtilProvider) {
        return new EmailInteractorFactory(
                reviewModule,
                userAgentInfoProvider,
                appVersionProvider,
                emailUtilProvider);
    }

    /**
     * Static so a caller that already holds all three dependencies can skip the providers.
     */
    public static EmailInteractor provideEmailInteractor(
            ReviewModule reviewModule,
            DeviceInfo deviceInfo,
            AppVersionInfo appVersionInfo,
            FeedbackEmailSender feedbackEmailSender) {
        return (EmailInteractor)
                e_2.f(
                        reviewModule.provideEmailInteractor(
                                deviceInfo, appVersionInfo, feedbackEmailSender));
    }

    @Override
    public EmailInteractor get() {
        return provideEmailInteractor(
                module,
                (DeviceInfo) userAgentInfoProvider.get(),
                (AppVersionInfo) appVersionProvider.get(),
                (FeedbackEmailSender) emailUtilProvider.get());
    }
}
