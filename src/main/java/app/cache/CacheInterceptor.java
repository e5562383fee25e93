package app.cache;

import com.apollographql.apollo3.cache.normalized.NormalizedCache;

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
    public Flow intercept(com.apollographql.apollo3.api.ApolloRequest request,
                                         com.apollographql.apollo3.interceptor.ApolloInterceptorChain chain) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The request is passed to NormalizedCache.getCacheHeaders before it is handed on to the chain.
        NormalizedCache.getCacheHeaders(request);

        return chain.proceed(request);
    }
}
