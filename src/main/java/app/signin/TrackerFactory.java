/*
 * Provides the SignInSignUpTracker that AccountScreenModel.createPresenter builds from the
 * AnalyticsTracker, after a not-null check.
 */
package app.signin;

import inject.Factory;
import inject.Preconditions;

import analytics3.AnalyticsTracker;

public abstract class TrackerFactory implements Factory {

    public static SignInSignUpTracker create(AccountScreenModel auth, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNullFromProvides(auth.createPresenter(analyticsTracker));
    }
}
