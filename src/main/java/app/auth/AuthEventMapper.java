/*
 * Turns a sign-in event into the AuthProvider returned by its getRequest, clearing the notified
 * and handled flags and storing the event's error code as the count. INSTANCE is the one-argument
 * function that PostSignInEventMapper maps over each emitted event.
 */
package app.auth;

import app.signin.AuthProvider;
import app.signin.SignInEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AuthEventMapper extends Lambda implements Function1 {
    public static final AuthEventMapper INSTANCE = new AuthEventMapper();

    AuthEventMapper() {
        super(1);
    }

    public final AuthProvider toAuthEvent(SignInEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AuthProvider authEvent = event.getRequest();
        authEvent.setNotified(false);
        authEvent.setCount(event.getErrorCode());
        authEvent.setHandled(false);
        return authEvent;
    }

    @Override
    public Object invoke(Object value) {
        return toAuthEvent((SignInEvent) value);
    }
}
