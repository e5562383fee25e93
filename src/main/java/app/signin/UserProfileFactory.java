/*
 * Supplies the profile validator Function that PasswordRequest.createProfileValidator builds for a
 * UserProfileBindingModel, and Dagger's provides-time check rejects a null result.
 */
package app.signin;

import io.reactivex.functions.Function;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserProfileFactory implements Factory<Function> {
    public static Function provideUserProfile(PasswordRequest targetClass, UserProfileBindingModel memberModel) {
        return Preconditions.checkNotNullFromProvides(targetClass.createProfileValidator(memberModel));
    }

}
