/*
 * Dagger factory helper that supplies the actions map from AccountScreenModel. It throws if the
 * map is null.
 */
package app.signin;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MapResolver implements Factory {
    public static Map resolveActions(AccountScreenModel accountScreenModel) {
        return (Map) Preconditions.checkNotNullFromProvides(accountScreenModel.getActions());
    }
}
