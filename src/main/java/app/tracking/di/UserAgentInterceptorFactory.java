/*
 * Static factory entry returning a new UserAgentInterceptor from TrackingModule, passed through
 * e_2.f.
 */
package app.tracking.di;

import app.core2.UserAgentInterceptor;

import dagger.internal.Factory;
import js.e_2;

public abstract class UserAgentInterceptorFactory implements Factory {
    public static UserAgentInterceptor create(TrackingModule module) {
        return (UserAgentInterceptor) e_2.f(module.provideUserAgentInterceptor());
    }
}
