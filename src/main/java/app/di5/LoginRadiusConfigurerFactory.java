/*
 * Returns the LoginRadiusConfigurer made by AppModule.provideLoginRadiusSdk after passing it
 * through js.e_2.f.
 */
package app.di5;

import app.auth.LoginRadiusConfigurer;

public abstract class LoginRadiusConfigurerFactory implements dagger.internal.Factory<LoginRadiusConfigurer> {
    public static LoginRadiusConfigurer provideHelper(AppModule appModule) {
        return js.e_2.f(appModule.provideLoginRadiusSdk());
    }
}
