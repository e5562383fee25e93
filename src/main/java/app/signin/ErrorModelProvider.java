/*
 * Dagger factory helper that supplies the account error binding from AccountScreenModel. It throws
 * if the model returns null.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.MyAccountErrorModelBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ErrorModelProvider implements Factory {
    public static MyAccountErrorModelBinding createErrorModel(AccountScreenModel accountScreenModel) {
        return (MyAccountErrorModelBinding) Preconditions.checkNotNullFromProvides(accountScreenModel.getAccountErrorModel());
    }
}
