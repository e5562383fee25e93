/*
 * Supplies the lazy initializer used by ConfigurationProvider: one shared no-argument function
 * whose invoke builds and returns a new InAppReviewInteractor on each call.
 */
package app.config5;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Creates the configuration on first use.
 *
 */
final class ConfigurationInitializer extends Lambda implements Function0 {
    public static final ConfigurationInitializer INSTANCE = new ConfigurationInitializer();

    ConfigurationInitializer() {
        super(0);
    }

    @Override
    public final InAppReviewInteractor invoke() {
        return new InAppReviewInteractor();
    }
}
