/*
 * Sets SignUpSignInActivity's fields from outside: injectPrimaryDependency stores the AuthSession
 * in authManager, injectSecondaryDependency stores the AnalyticsTracker in accountSession.
 */
package com.rensavel.weathereyeandroid.unified.activity;

import app.auth2.AuthSession;

import analytics3.AnalyticsTracker;

public abstract class SignUpSignInActivityInjector {

    public static void injectPrimaryDependency(SignUpSignInActivity act, AuthSession authSession) {
        act.authManager = authSession;
    }

    public static void injectSecondaryDependency(SignUpSignInActivity act, AnalyticsTracker analyticsTracker) {
        act.accountSession = analyticsTracker;
    }

}
