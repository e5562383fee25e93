/*
 * Builds a SocialSignInConsumer from the sign-in/sign-up binding model, a sign-in parameter map
 * and an integer. Each call creates a new instance, with no null check on the arguments.
 */
package app.signin;

import app.signin.SocialSignInHelper.SocialSignInConsumer;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpModelBinding;

import java.util.Map;

import dagger.internal.Factory;

public abstract class SignInBindingFactory implements Factory<SocialSignInConsumer> {
    public static SocialSignInConsumer createBindingBundle(final SignInSignUpModelBinding addFavoriteLocationsModel, final Map signInParameters, final int number) {
        return new SocialSignInConsumer(addFavoriteLocationsModel, signInParameters, number);
    }

}
