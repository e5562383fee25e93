/*
 * Singleton factory for the function that separates non-email providers from email sign-in, built
 * by AuthFactories and passed through e_2.f.
 */
package app.auth2;

import io.reactivex.functions.Function;
import dagger.internal.Factory;
import js.e_2;

public final class ProviderFilterFactory implements Factory {


    /**
     * Enum holder: the JVM creates the single instance when getInstance first touches INSTANCE,
     * with no explicit locking.
     */
    private enum Holder {
        INSTANCE;

        private final ProviderFilterFactory value;

        private Holder() {
            this.value = new ProviderFilterFactory();
        }

        ProviderFilterFactory getValue() {
            return this.value;
        }
    }


    @Override public Function get() {
        return providerFilter();
    }

    public static ProviderFilterFactory getInstance() {
        return ProviderFilterFactory.Holder.INSTANCE.getValue();
    }

    public static Function providerFilter() {
        return e_2.f(AuthFactories.providerFilter());
    }
}
