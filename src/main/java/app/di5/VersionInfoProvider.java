/*
 * Supplies VersionInfo through the static provideService, which get() delegates to. provideService
 * calls AppModule.provideAppVersionProvider and passes the result through js.e_2.f, and each get()
 * call repeats that module call.
 */
package app.di5;

import app.startup2.VersionInfo;

public final class VersionInfoProvider implements dagger.internal.Factory<VersionInfo> {
    private final AppModule component;

    public VersionInfoProvider(AppModule component) {
        this.component = component;
    }

    public static VersionInfoProvider create(AppModule component) {
        return new VersionInfoProvider(component);
    }

    public static VersionInfo provideService(AppModule component) {
        return js.e_2.f(component.provideAppVersionProvider());
    }

    @Override
    public VersionInfo get() {
        return provideService(component);
    }
}
