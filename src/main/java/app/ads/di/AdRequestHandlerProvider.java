/*
 * Supplies the AdParameterBuilder by forwarding the params collector, parameters interactor,
 * request id generator, dispatcher provider and user settings to
 * AdsModule.companion.createAdRequestHandler. Every argument is null-checked there before
 * construction, and checkNotNullFromProvides throws if the module returns null.
 */
package app.ads.di;

import ad.request.AdParameterBuilder;
import ad.request.AdParametersInteractor;

import app.settings4.UserSettingsHolder;

import app.core.DispatcherProvider;

import ads.params.AdParamsCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ads5.RequestIdGenerator;

public abstract class AdRequestHandlerProvider implements Factory {
    public static AdParameterBuilder provideAdRequestHandler(AdParamsCollector adParamsCollector, AdParametersInteractor adParametersInteractor, RequestIdGenerator requestIdGenerator, DispatcherProvider dispatcherProvider, UserSettingsHolder userSettingsHolder) {
        return (AdParameterBuilder) Preconditions.checkNotNullFromProvides(AdsModule.companion.createAdRequestHandler(adParamsCollector, adParametersInteractor, requestIdGenerator, dispatcherProvider, userSettingsHolder));
    }
}
