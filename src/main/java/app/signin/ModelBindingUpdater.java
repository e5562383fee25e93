/*
 * An Action that, when executed, clears the sign-in and in-progress flags on the binding and
 * copies the current account's first name into it.
 */
package app.signin;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.authentication.model.UserAccount;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpModelBinding;

import androidx.databinding.ObservableField;

import account.AccountProvider;

import app.auth2.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ModelBindingUpdater implements Action {
    private final SignInSignUpModelBinding modelBinding;
    private final AccountProvider accountProvider;

    public ModelBindingUpdater(SignInSignUpModelBinding signInSignUpModelBinding, AccountProvider accountProvider) {
        Intrinsics.checkNotNullParameter(signInSignUpModelBinding, "modelBinding");
        Intrinsics.checkNotNullParameter(accountProvider, "accountProvider");
        this.modelBinding = signInSignUpModelBinding;
        this.accountProvider = accountProvider;
    }

    @Override
    public void execute() {
        // The provider's value is cast to LoginRadiusAccount, so any other account type throws
        // ClassCastException. A null account is allowed and handled below.
        UserAccount account = (LoginRadiusAccount) accountProvider.get();
        ObservableField signIn = modelBinding.getSignIn();
        Boolean bool = Boolean.FALSE;
        signIn.set(bool);
        modelBinding.getInProgress().set(bool);
        ObservableField name = modelBinding.getFirstName();
        LoginRadiusUltimateUserProfile lrUltimateUserProfile;
        // The name falls back to null when there is no account or no profile. In that case the
        // update clears any first name the binding showed before, rather than keeping it.
        String str = null;
        if (!(account == null || (lrUltimateUserProfile = (LoginRadiusUltimateUserProfile) account.getProfile()) == null)) {
            str = lrUltimateUserProfile.FirstName;
        }
        name.set(str);
    }
}
