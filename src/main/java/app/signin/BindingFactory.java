/*
 * Provides the sign-in error handler, an RxJava Consumer of Throwable that
 * SocialSignInHelper.createErrorHandler builds from the error-parameter map and the
 * sign-in/sign-up binding, checked for null before it is returned.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpModelBinding;

import java.util.Map;

import inject.Factory;
import inject.Preconditions;

import io.reactivex.functions.Consumer;

public abstract class BindingFactory implements Factory {

    public static Consumer<Throwable> create(Map<String, String> errorParams, SignInSignUpModelBinding binding) {
        return Preconditions.checkNotNullFromProvides(SocialSignInHelper.createErrorHandler(errorParams, binding));
    }
}
