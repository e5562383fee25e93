package app.cache;

import i5.k_2;

import kotlin.jvm.internal.Intrinsics;

import nx.f_2;

/**
 * Interceptor that holds the store and passes every request on to the rest of the chain.
 */
public final class CacheInterceptor implements r5.a_2 {

    private final i5.a_2 store;

    public CacheInterceptor(i5.a_2 store) {
        Intrinsics.checkNotNullParameter(store, "store");
        this.store = store;
    }

    /**
     * The same request object always goes to the chain, and the chain's result is returned as is.
     */
    @Override
    public f_2 a(c5.f_2 request,
                                         r5.b_2 chain) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The request is passed to k_2.o before it is handed on to the chain.
        k_2.o(request);

        return chain.a(request);
    }
}
