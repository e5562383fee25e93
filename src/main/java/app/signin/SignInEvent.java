/*
 * Mutable record of one sign-in attempt. It holds the originating AuthProvider request, the
 * resulting account, and an error code and two flags that later steps set. The error code starts
 * at 0 and both flags start false until a setter changes them.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

public class SignInEvent {
    final AuthProvider request;
    public final LoginRadiusAccount account;
    private int errorCode;
    private boolean notified;
    private boolean handled;

    public SignInEvent(AuthProvider request, LoginRadiusAccount account) {
        this.request = request;
        this.account = account;
    }

    public AuthProvider getRequest() {
        return request;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isNotified() {
        return notified;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
