package app.cache;

import i5.k_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

/**
 * Interceptor that holds the store and passes every request on to the rest of the chain.
 */
public final class CacheInterceptor implements com.apollographql.apollo3.interceptor.ApolloInterceptor {

    private final com.apollographql.apollo3.cache.normalized.ApolloStore store;

    public CacheInterceptor(com.apollographql.apollo3.cache.normalized.ApolloStore store) {
        Intrinsics.checkNotNullParameter(store, "store");
        this.store = store;
    }

    /**
     * The same request object always goes to the chain, and the chain's result is returned as is.
     */
    @Override
    public Flow a(com.apollographql.apollo3.api.ApolloRequest request,
                                         com.apollographql.apollo3.interceptor.ApolloInterceptorChain chain) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The request is passed to k_2.o before it is handed on to the chain.
        k_2.o(request);

        return chain.a(request);
    }
}
