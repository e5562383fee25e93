package app.signin;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpErrorModelBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SignInErrorBindings implements Factory {

    public static SignInSignUpErrorModelBinding getErrorBinding(final AccountScreenModel model) {
        // The model's sign-in error model goes through Preconditions.checkNotNullFromProvides before the cast.
        return (SignInSignUpErrorModelBinding) Preconditions.checkNotNullFromProvides(model.getSignInErrorModel());
    }
}
