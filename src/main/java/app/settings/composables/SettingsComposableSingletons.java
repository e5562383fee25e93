/*
 * Holds two composable lambdas, each created once through t0.c_2.c with false. lambda_1 wraps
 * SettingsTitleContent under key -2036087897, and lambda_2 wraps SettingsNavigateBackContent under
 * key 1993146920. The getters return these shared static instances.
 */
package app.settings.composables;

import kotlin.jvm.functions.Function2;

public final class SettingsComposableSingletons {
    public static final SettingsComposableSingletons INSTANCE = new SettingsComposableSingletons();

    public static Function2 lambda_1 = t0.c_2.c(
        -2036087897,
        false,
        SettingsTitleContent.INSTANCE
    );

    public static Function2 lambda_2 = t0.c_2.c(
        1993146920,
        false,
        SettingsNavigateBackContent.INSTANCE
    );

    
    public final Function2 getLambda_1$app_googleRelease() {
        return lambda_1;
    }

    
    public final Function2 getLambda_2$app_googleRelease() {
        return lambda_2;
    }
}
