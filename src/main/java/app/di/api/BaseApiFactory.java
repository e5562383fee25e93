/*
 * Supplies a BaseApi from NetworkApiModule.provideIdProvider, fed with a TelemetryReporter read
 * from the stored provider. get() fetches and casts the dependency, and the static provideBaseApi
 * makes the module call and applies the Preconditions2 check.
 */
package app.di.api;

import app.account.AccountProvider;
import app.api.BaseApi;
import app.di.internal.Factory;
import app.di.internal.Preconditions2;
import app.telemetry6.TelemetryReporter;

public final class BaseApiFactory implements Factory<BaseApi> {
    private final AccountProvider telemetryReporterProvider;

    private final NetworkApiModule module;

    public BaseApiFactory(NetworkApiModule module, AccountProvider accountProvider) {
        this.module = module;
        // The constructor parameter is stored under the field name telemetryReporterProvider, and
        // get() treats its value as a TelemetryReporter.
        this.telemetryReporterProvider = accountProvider;
    }

    public static BaseApiFactory create(NetworkApiModule module, AccountProvider accountProvider) {
        return new BaseApiFactory(module, accountProvider);
    }

    public static BaseApi provideBaseApi(NetworkApiModule module, TelemetryReporter telemetryReporter) {
        return (BaseApi) Preconditions2.checkNotNull(module.provideIdProvider(telemetryReporter));
    }

    @Override
    public BaseApi get() {
        return provideBaseApi(this.module, (TelemetryReporter) this.telemetryReporterProvider.get());
    }
}
