package app.auth2;

import bt.o_2;
import js.c_2;
import js.e_2;

public final class ProviderFilterFactory implements c_2 {


    /**
     * The enum holder creates the single factory once, on first use through getInstance.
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


    @Override public o_2 get() {
        return providerFilter();
    }

    public static ProviderFilterFactory getInstance() {
        return ProviderFilterFactory.Holder.INSTANCE.getValue();
    }

    /**
     * Wraps AuthFactories.providerFilter(); get() delegates here.
     */
    public static o_2 providerFilter() {
        return e_2.f(AuthFactories.providerFilter());
    }
}
