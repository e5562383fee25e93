/*
 * Result holder that also keeps the SignInEvent it was created for, so sign-up handlers can reach
 * the signed-in account.
 */
package app.signin;

public class SignInStateHolder extends SocialSignInHelper.SignInResultHolder {
    private SignInEvent signInEvent;

    SignInStateHolder(SignInEvent signInEvent) {
        this.signInEvent = signInEvent;
    }

    public SignInEvent getSignInEvent() {
        return signInEvent;
    }
}
