/*
 * Dagger factory helper that builds the account-save LoginAction from three strings via
 * SocialSignInHelper. It throws if the result is null.
 */
package app.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RequestProvider implements Factory {
    public static LoginAction createRequest(String str, String str2, String str3) {
        return (LoginAction) Preconditions.checkNotNullFromProvides(SocialSignInHelper.createAccountSaveFlow(str, str2, str3));
    }
}
