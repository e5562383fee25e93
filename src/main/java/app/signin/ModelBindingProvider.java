/*
 * Dagger factory helper that supplies the sign-in/sign-up binding from AccountScreenModel. It
 * throws if the model returns null.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpModelBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ModelBindingProvider implements Factory {
    public static SignInSignUpModelBinding createModelBinding(AccountScreenModel accountScreenModel) {
        return (SignInSignUpModelBinding) Preconditions.checkNotNullFromProvides(accountScreenModel.getSignInModel());
    }
}
