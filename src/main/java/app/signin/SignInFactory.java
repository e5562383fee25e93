/*
 * Builds a ButtonClickHandler from a subscriber, the error-parameter map and a tracker. The
 * tracker is cast to SignInSignUpTracker, so an object of any other type fails with
 * ClassCastException.
 */
package app.signin;

import java.util.Map;

import inject.Factory;

import org.reactivestreams.Subscriber;

public abstract class SignInFactory implements Factory {

    public static ButtonClickHandler create(Subscriber subscriber, Map signInErrorParams, Object signInTracker) {
        return new ButtonClickHandler(subscriber, signInErrorParams, (SignInSignUpTracker) signInTracker);
    }
}
